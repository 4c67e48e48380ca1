// Stand-in for Mixin and Fabric Loader's mixin launch: a Java agent that merges each mod's mixins into their targets as they load.
package org.spongepowered.asm.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class MixinAgent implements ClassFileTransformer, Opcodes {
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CIR = CI + "Returnable";
    private final Map<String, List<ClassNode>> mixins = new HashMap<>();
    private final Map<String, JsonObject> refmaps = new HashMap<>();

    public static void premain(String arguments, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        // Each fabric.mod.json must have a mixins array of plain config names, while real Fabric
        // Loader also accepts entries given as objects with config and environment keys, and mods
        // with no mixins key, both of which fail here.
        for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
            for (JsonElement configName : json(mod.openStream()).getAsJsonArray("mixins")) {
                JsonObject config = json(loader.getResourceAsStream(configName.getAsString()));
                JsonObject refmap = config.has("refmap") ? json(loader.getResourceAsStream(config.get("refmap").getAsString())).getAsJsonObject("mappings") : new JsonObject();
                String pkg = config.get("package").getAsString().replace('.', '/') + "/";
                // Only the mixins and client lists are read, so server-only mixins are never
                // applied, which matches what a real client does.
                for (String side : new String[] {"mixins", "client"}) {
                    if (!config.has(side)) continue;
                    for (JsonElement name : config.getAsJsonArray(side)) {
                        ClassNode mixin = new ClassNode();
                        new ClassReader(loader.getResourceAsStream(pkg + name.getAsString().replace('.', '/') + ".class")).accept(mixin, ClassReader.SKIP_FRAMES);
                        agent.refmaps.put(mixin.name, refmap.has(mixin.name) ? refmap.getAsJsonObject(mixin.name) : new JsonObject());
                        for (Object target : list(value(annotation(mixin.invisibleAnnotations, "Mixin"), "value")))
                            agent.mixins.computeIfAbsent(((Type) target).getInternalName(), key -> new ArrayList<>()).add(mixin);
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<ClassNode> applied = mixins.get(name);
        if (applied == null) return null;
        try {
            ClassNode target = new ClassNode();
            new ClassReader(bytes).accept(target, ClassReader.SKIP_FRAMES);
            for (ClassNode mixin : applied) apply(mixin, target);
            ClassWriter out = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override
                protected String getCommonSuperClass(String first, String second) {
                    List<String> supers = new ArrayList<>();
                    for (String type = first; type != null; type = superName(loader, type)) supers.add(type);
                    for (String type = second; type != null; type = superName(loader, type)) if (supers.contains(type)) return type;
                    return "java/lang/Object";
                }
            };
            target.accept(out);
            return out.toByteArray();
        } catch (Throwable error) {
            System.err.println("Mixin apply failed for " + name + ":");
            error.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    private void apply(ClassNode mixin, ClassNode target) {
        ClassNode merged = new ClassNode();
        mixin.accept(new ClassRemapper(merged, new SimpleRemapper(mixin.name, target.name)));
        JsonObject refmap = refmaps.get(mixin.name);
        for (String type : merged.interfaces) if (!target.interfaces.contains(type)) target.interfaces.add(type);
        if ((mixin.access & ACC_INTERFACE) != 0) target.interfaces.add(mixin.name);
        for (FieldNode field : merged.fields) {
            if (annotation(field.invisibleAnnotations, "Shadow") == null) {
                field.access &= ~ACC_FINAL;
                target.fields.add(field);
            } else if (annotation(field.invisibleAnnotations, "Mutable") != null) {
                for (FieldNode shadowed : target.fields) if (shadowed.name.equals(field.name)) shadowed.access &= ~ACC_FINAL;
            }
        }
        for (MethodNode method : merged.methods) {
            AnnotationNode accessor = annotation(method.invisibleAnnotations, "Accessor");
            // Only getter accessors are built: Mixin also turns a one-argument void @Accessor into
            // a setter, which here gets a getter body instead.
            if (accessor != null) {
                String[] field = member(mapped(refmap, (String) value(accessor, "value")));
                MethodNode getter = new MethodNode(ACC_PUBLIC, method.name, method.desc, null, null);
                getter.instructions.add(new VarInsnNode(ALOAD, 0));
                getter.instructions.add(new FieldInsnNode(GETFIELD, target.name, field[1], field[2]));
                getter.instructions.add(new InsnNode(Type.getReturnType(method.desc).getOpcode(IRETURN)));
                target.methods.add(getter);
            } else if (method.name.equals("<init>")) {
                initialisers(method, merged.superName, target);
            } else if ((method.access & ACC_ABSTRACT) == 0 && annotation(method.invisibleAnnotations, "Shadow") == null) {
                target.methods.add(method);
                inject(target, method, refmap, mixin.name);
            }
        }
    }

    private static void inject(ClassNode target, MethodNode handler, JsonObject refmap, String mixin) {
        boolean isStatic = (handler.access & ACC_STATIC) != 0;
        MethodInsnNode call = new MethodInsnNode(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc);
        AnnotationNode inject = annotation(handler.invisibleAnnotations, "Inject");
        AnnotationNode constant = annotation(handler.invisibleAnnotations, "ModifyConstant");
        AnnotationNode modifyArg = annotation(handler.invisibleAnnotations, "ModifyArg");
        AnnotationNode how = inject != null ? inject : constant != null ? constant : modifyArg;
        // Handlers of other kinds, such as Redirect, ModifyVariable or Overwrite methods, are
        // copied in unchanged and never wired into the target, unlike in Mixin.
        if (how == null) return;
        for (Object reference : list(value(how, "method"))) {
            String[] wanted = member(mapped(refmap, (String) reference));
            MethodNode into = null;
            for (MethodNode method : target.methods) if (method.name.equals(wanted[1]) && (wanted[2] == null || method.desc.equals(wanted[2]))) into = method;
            if (into == null) {
                if (Integer.valueOf(0).equals(value(how, "require"))) continue;
                throw new IllegalStateException(mixin + "." + handler.name + " targets " + reference + " (" + wanted[1] + wanted[2] + "), which " + target.name + " lacks");
            }
            if (inject != null) {
                // Only the first At is read, and any point other than HEAD means before the last
                // return, whereas Mixin's RETURN matches every return opcode and INVOKE targets a
                // call.
                String at = (String) value((AnnotationNode) list(value(inject, "at")).get(0), "value");
                into.instructions.insertBefore("HEAD".equals(at) ? into.instructions.getFirst() : lastReturn(into),
                        callback(into, handler, call, Boolean.TRUE.equals(value(inject, "cancellable"))));
            }
            for (Object wantedConstant : constant == null ? List.of() : list(value(constant, "constant"))) {
                // Only intValue constants are matched, so a Constant given as floatValue,
                // stringValue or another kind, which Mixin supports, fails here.
                Object expected = value((AnnotationNode) wantedConstant, "intValue");
                for (AbstractInsnNode insn : into.instructions.toArray()) {
                    if (!expected.equals(intConstant(insn))) continue;
                    if (!isStatic) into.instructions.insertBefore(insn, new VarInsnNode(ALOAD, 0));
                    into.instructions.insert(insn, call.clone(null));
                }
            }
            if (modifyArg != null) {
                String[] invoked = member(mapped(refmap, (String) value((AnnotationNode) value(modifyArg, "at"), "target")));
                int index = (Integer) value(modifyArg, "index");
                for (AbstractInsnNode insn : into.instructions.toArray()) {
                    if (!(insn instanceof MethodInsnNode)) continue;
                    MethodInsnNode invoke = (MethodInsnNode) insn;
                    if (!invoke.owner.equals(invoked[0]) || !invoke.name.equals(invoked[1]) || !invoke.desc.equals(invoked[2])) continue;
                    Type[] arguments = Type.getArgumentTypes(invoke.desc);
                    int[] slots = new int[arguments.length];
                    InsnList code = new InsnList();
                    for (int i = 0; i < arguments.length; i++) {
                        slots[i] = into.maxLocals;
                        into.maxLocals += arguments[i].getSize();
                    }
                    for (int i = arguments.length - 1; i >= 0; i--) code.add(new VarInsnNode(arguments[i].getOpcode(ISTORE), slots[i]));
                    for (int i = 0; i < arguments.length; i++) {
                        if (i == index && !isStatic) code.add(new VarInsnNode(ALOAD, 0));
                        code.add(new VarInsnNode(arguments[i].getOpcode(ILOAD), slots[i]));
                        if (i == index) code.add(call.clone(null));
                    }
                    into.instructions.insertBefore(insn, code);
                }
            }
        }
    }

    private static InsnList callback(MethodNode into, MethodNode handler, MethodInsnNode call, boolean cancellable) {
        Type returns = Type.getReturnType(into.desc);
        String type = returns.getSort() == Type.VOID ? CI : CIR;
        int info = into.maxLocals++;
        InsnList code = new InsnList();
        code.add(new TypeInsnNode(NEW, type));
        code.add(new InsnNode(DUP));
        code.add(new LdcInsnNode(into.name));
        code.add(new InsnNode(cancellable ? ICONST_1 : ICONST_0));
        code.add(new MethodInsnNode(INVOKESPECIAL, type, "<init>", "(Ljava/lang/String;Z)V"));
        code.add(new VarInsnNode(ASTORE, info));
        if (call.getOpcode() != INVOKESTATIC) code.add(new VarInsnNode(ALOAD, 0));
        Type[] arguments = Type.getArgumentTypes(into.desc);
        int slot = (into.access & ACC_STATIC) != 0 ? 0 : 1;
        for (int i = 0; i < Type.getArgumentTypes(handler.desc).length - 1; i++) {
            code.add(new VarInsnNode(arguments[i].getOpcode(ILOAD), slot));
            slot += arguments[i].getSize();
        }
        code.add(new VarInsnNode(ALOAD, info));
        code.add(call.clone(null));
        if (cancellable) {
            LabelNode proceed = new LabelNode();
            code.add(new VarInsnNode(ALOAD, info));
            code.add(new MethodInsnNode(INVOKEVIRTUAL, CI, "isCancelled", "()Z"));
            code.add(new JumpInsnNode(IFEQ, proceed));
            if (returns.getSort() != Type.VOID) {
                code.add(new VarInsnNode(ALOAD, info));
                code.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;"));
                String box = returns.getSort() == Type.BOOLEAN ? "java/lang/Boolean" : returns.getSort() == Type.CHAR ? "java/lang/Character"
                        : returns.getSort() >= Type.ARRAY ? returns.getInternalName() : "java/lang/Number";
                code.add(new TypeInsnNode(CHECKCAST, box));
                if (returns.getSort() < Type.ARRAY) code.add(new MethodInsnNode(INVOKEVIRTUAL, box, returns.getClassName() + "Value", "()" + returns.getDescriptor()));
            }
            code.add(new InsnNode(returns.getOpcode(IRETURN)));
            code.add(proceed);
        }
        return code;
    }

    private static void initialisers(MethodNode constructor, String superName, ClassNode target) {
        AbstractInsnNode start = constructor.instructions.getFirst();
        while (!(start instanceof MethodInsnNode && ((MethodInsnNode) start).name.equals("<init>") && ((MethodInsnNode) start).owner.equals(superName))) start = start.getNext();
        for (MethodNode into : target.methods) {
            if (!into.name.equals("<init>")) continue;
            Map<LabelNode, LabelNode> labels = new HashMap<>();
            for (AbstractInsnNode insn = start.getNext(); insn != null; insn = insn.getNext()) if (insn instanceof LabelNode) labels.put((LabelNode) insn, new LabelNode());
            InsnList code = new InsnList();
            for (AbstractInsnNode insn = start.getNext(); insn != null; insn = insn.getNext())
                if (insn.getOpcode() != RETURN && !(insn instanceof FrameNode) && !(insn instanceof LineNumberNode)) code.add(insn.clone(labels));
            // Mixin places initialiser code right after the superclass constructor call, but here
            // it goes just before the last return of every target constructor, including ones that
            // delegate to another constructor, so it runs after the target's own constructor body.
            into.instructions.insertBefore(lastReturn(into), code);
        }
    }

    private static AbstractInsnNode lastReturn(MethodNode method) {
        AbstractInsnNode insn = method.instructions.getLast();
        while (insn.getOpcode() < IRETURN || insn.getOpcode() > RETURN) insn = insn.getPrevious();
        return insn;
    }

    private static Integer intConstant(AbstractInsnNode insn) {
        int opcode = insn.getOpcode();
        if (opcode >= ICONST_M1 && opcode <= ICONST_5) return opcode - ICONST_0;
        if (opcode == BIPUSH || opcode == SIPUSH) return ((IntInsnNode) insn).operand;
        return insn instanceof LdcInsnNode && ((LdcInsnNode) insn).cst instanceof Integer ? (Integer) ((LdcInsnNode) insn).cst : null;
    }

    private static String mapped(JsonObject refmap, String reference) {
        return refmap.has(reference) ? refmap.get(reference).getAsString() : reference;
    }

    /** Splits "Lowner;name(desc)", "name(desc)" or "name:desc" into owner (or null), name and descriptor (or null). */
    private static String[] member(String reference) {
        String owner = null;
        if (reference.startsWith("L") && reference.indexOf(';') > 0) {
            owner = reference.substring(1, reference.indexOf(';'));
            reference = reference.substring(reference.indexOf(';') + 1);
        }
        int split = reference.indexOf('(') >= 0 ? reference.indexOf('(') : reference.indexOf(':');
        if (split < 0) return new String[] {owner, reference, null};
        return new String[] {owner, reference.substring(0, split), reference.substring(reference.charAt(split) == ':' ? split + 1 : split)};
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String name) {
        if (annotations != null) for (AnnotationNode annotation : annotations) if (annotation.desc.endsWith("/" + name + ";")) return annotation;
        return null;
    }

    private static Object value(AnnotationNode annotation, String key) {
        if (annotation != null && annotation.values != null)
            for (int i = 0; i < annotation.values.size(); i += 2) if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        return null;
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : value == null ? List.of() : List.of(value);
    }

    private static String superName(ClassLoader loader, String type) {
        try (InputStream in = (loader != null ? loader : ClassLoader.getSystemClassLoader()).getResourceAsStream(type + ".class")) {
            ClassReader reader = new ClassReader(in);
            return (reader.getAccess() & ACC_INTERFACE) != 0 ? null : reader.getSuperName();
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    private static JsonObject json(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
