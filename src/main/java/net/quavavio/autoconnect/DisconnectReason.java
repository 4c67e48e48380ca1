/*
 * Turns a disconnect reason into a short, styled Russian message for the player. The reason's
 * translation key from method_11022, if it has one, is joined to its raw text and lowercased. That
 * string is then tested against groups of substrings in a fixed order, and the first group that
 * matches wins. Order matters: "java.net.ConnectException: Connection refused" hits the refused
 * rule before the generic "java." rule. A reason that matches no group comes back as
 * reason.method_27661().
 */
package net.quavavio.autoconnect;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_5251;

public final class DisconnectReason {
    private DisconnectReason() {
    }

    public static class_2561 friendly(class_2561 reason) {
        String raw = reason.getString();
        // A reason that is not a class_2588 has no key, so only its raw text is searched.
        String key = reason instanceof class_2588 ? ((class_2588) reason).method_11022() : "";
        String s = (key + " " + raw).toLowerCase(Locale.ROOT);
        if (s.contains("direct buffer memory") || s.contains("outofmemoryerror")) {
            return text("Игре не хватило памяти.\nЗакрой лишние программы и перезапусти игру из лаунчера.");
        }
        if (s.contains("connection refused") || s.contains("getsockopt")) {
            return text("Сервер сейчас недоступен. Возможно, идёт перезапуск.\nПодожди немного и нажми «Переподключиться».");
        }
        if (s.contains("unknownhost") || s.contains("unknown host") || s.contains("unresolved")) {
            return text("Не удалось найти адрес сервера.\nПроверь интернет и повтори подключение.");
        }
        if (s.contains("timed out") || s.contains("timeout")) {
            return text("Сервер не ответил вовремя.\nПроверь подключение и попробуй войти ещё раз.");
        }
        if (s.contains("resourcepack") || s.contains("resource pack") || s.contains("ресурспак")) {
            return text("Не удалось загрузить ресурспак QUAVAVIO.\nПерезапусти игру через лаунчер, чтобы проверить файлы.");
        }
        if (s.contains("proxy shutting down") || s.contains("proxy is shutting down") || s.contains("velocity.error.shutdown") ||
                s.contains("server closed") || s.contains("server restarting") || s.contains("server is restarting") ||
                s.contains("server shutdown") || s.contains("сервер перезагружается") || s.contains("сервер выключен")) {
            return text("Сервер остановлен или перезапускается.\nПодключись снова через некоторое время.");
        }
        // Example: "Internal Exception: java.io.IOException: Connection reset by peer" contains
        // none of the earlier substrings. It stops here at "connection reset" and never reaches
        // the broader "internal exception" check further down.
        if (s.contains("connection reset") || s.contains("end of stream") || s.contains("endofstream") ||
                s.contains("disconnect.endofstream") || s.contains("disconnect.closed")) {
            return text("Соединение с QUAVAVIO прервано.\nПроверь интернет и попробуй переподключиться.");
        }
        if (s.contains("outdated client") || s.contains("outdated server") || s.contains("incompatible") ||
                s.contains("protocol version")) {
            return text("Версия игры не подходит для подключения.\nОбнови лаунчер и запусти QUAVAVIO 1.16.5.");
        }
        if (s.contains("failed to verify username") || s.contains("invalid session")) {
            return text("Не удалось подтвердить игровую сессию.\nПолностью закрой игру и запусти её снова из лаунчера.");
        }
        if (s.contains("server is full") || s.contains("multiplayer.disconnect.server_full")) {
            return text("Все места на сервере заняты.\nПопробуй подключиться немного позже.");
        }
        // This catch-all for raw exception text sits after the specific network and server checks
        // so that those checks get the first chance to match.
        if (s.contains("io.netty.") || s.contains("java.") || s.contains("internal exception")) {
            return text("Произошла ошибка соединения.\nПерезапусти игру. Если ошибка повторится, передай лог поддержке.");
        }
        if (s.contains("unable to connect to") || s.contains("could not connect to") ||
                s.contains("velocity.error.connecting-server")) {
            return text("Игровой режим сейчас недоступен.\nПодожди немного и попробуй подключиться снова.");
        }
        if (s.contains("unexpectedly disconnected") || s.contains("velocity.error.unexpected-disconnect")) {
            return text("Связь с игровым режимом прервалась.\nПопробуй переподключиться.");
        }
        // An unrecognised reason is still returned in a form produced by method_27661, not as the
        // same reference that was passed in.
        return reason.method_27661();
    }

    /**
     * Wraps the message in a class_2585 with one fixed style built from class_2583.field_24360 and
     * 0xDDD6FE, so every mapped message looks the same.
     */
    private static class_2561 text(String value) {
        return new class_2585(value).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xDDD6FE)));
    }
}
