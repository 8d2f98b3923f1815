// Stand-in for Iron's Spells 'n Spellbooks' VisualFallingBlockRenderer: renders falling-block visuals; nothing is drawn here.
package io.redspace.ironsspellbooks.entity;

import net.minecraft.class_1540;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class VisualFallingBlockRenderer extends class_897<class_1540> {
    public VisualFallingBlockRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
