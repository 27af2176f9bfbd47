/*
 * Rewrites the LogisticsCenter class file in place. It lists the class files directly inside the
 * routes folder, keeps the Root, Providers and Interceptors ones as sorted dotted names, and wraps
 * loadRouterMap so each plain void return is preceded by one load-and-register pair per name.
 * Because the output replaces the input, the ldc check inside the method is what stops a second
 * run from adding the calls again.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Does at build time what ARouter's Gradle plugin (arouter-register) does in an Android build:
 * LogisticsCenter.loadRouterMap() gets one register("...") call for each generated route root,
 * provider and interceptor class in the class folder, so ARouter needs no dex scan at start-up.
 * usage: java -cp asm.jar build/ARouterRegister.java target/classes
 */
public class ARouterRegister {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        Path center = classes.resolve(CENTER + ".class");
        List<String> names;
        // Files.list does not recurse, and Group classes fail the pattern. Example:
        // ARouter$$Root$$app.class loses its six-character .class suffix and becomes
        // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
        try (Stream<Path> s = Files.list(classes.resolve("com/alibaba/android/arouter/routes"))) {
            names = s.map(p -> p.getFileName().toString())
                    .filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
                    .map(n -> "com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6))
                    .sorted().toList();
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // Because the writer is built from the reader, untouched methods are copied as they are.
        // COMPUTE_MAXS recomputes the stack depth, which each inserted ldc raises by one.
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    boolean done;

                    @Override
                    public void visitLdcInsn(Object value) {
                        done = true; // already registered by an earlier run
                        super.visitLdcInsn(value);
                    }

                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN && !done) {
                            for (String n : names) {
                                // Calling super skips this visitor's own visitLdcInsn, so the
                                // inserted loads leave done false, and a method with several
                                // returns gets the calls before each of them.
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("ARouterRegister: " + names);
    }
}
