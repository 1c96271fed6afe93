// Stand-in for Minecraft (not served by any registry): the simple block feature: one block from a state provider.
package net.minecraft;

public class class_3173 extends class_3031<class_3175> {
    @Override
    public void place(class_5281 world, class_3175 config, class_5819 random, class_2338 pos) {
        world.setBlockState(pos, config.comp_156().method_23455(random, pos));
    }
}
