// Stand-in for GeckoLib's CustomInstructionKeyframeData: the instruction text of a custom keyframe.
package software.bernie.geckolib.core.keyframe.event.data;

public class CustomInstructionKeyframeData {
    private final String instructions;

    public CustomInstructionKeyframeData(String instructions) {
        this.instructions = instructions;
    }

    public String getInstructions() {
        return instructions;
    }
}
