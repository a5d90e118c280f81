package net.valrenex.floatingtreedecay.util;

import java.util.Map;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

/**
 * Exposes the axe's protected stripping map (log block to stripped block).
 */
public class AxeItemChild extends AxeItem {

	public AxeItemChild(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
		super(material, attackDamage, attackSpeed, properties);
	}

	public static Map<Block, Block> getStrippables() {
		return STRIPPABLES;
	}
}
