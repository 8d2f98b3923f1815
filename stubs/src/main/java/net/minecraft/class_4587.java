// Stand-in for Minecraft's MatrixStack: a stack of JOML position matrices; push copies the top, pop drops it.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    /** Translate. */
    public void method_22904(double x, double y, double z) {
        stack.peek().position.translate((float) x, (float) y, (float) z);
    }

    /** Scale. */
    public void method_22905(float x, float y, float z) {
        stack.peek().position.scale(x, y, z);
    }

    /** Multiply by a rotation. */
    public void method_22907(Quaternionf rotation) {
        stack.peek().position.rotate(rotation);
    }

    /** Push: a copy of the current entry goes on top. */
    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().position)));
    }

    /** Pop: drops the top entry; popping the root entry is an error. */
    public void method_22909() {
        if (stack.size() == 1) {
            throw new IllegalStateException("pose stack popped more often than pushed");
        }
        stack.pop();
    }

    /** Peek: the current entry. */
    public class_4665 method_23760() {
        return stack.peek();
    }

    /** Whether only the root entry is left, i.e. every push was popped. */
    public boolean method_22911() {
        return stack.size() == 1;
    }

    /** Stand-in for MatrixStack.Entry: the current position matrix. */
    public static final class class_4665 {
        private final Matrix4f position;

        class_4665(Matrix4f position) {
            this.position = position;
        }

        /** The position matrix (live, not a copy). */
        public Matrix4f method_23761() {
            return position;
        }
    }
}
