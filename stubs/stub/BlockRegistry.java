package stub;

import java.util.List;

import tokyo.nakanaka.buildVoxCore.BuildVoxSystem;

/**
 * Stand-in for the game server's block registry: a short list of block ids.
 */
public final class BlockRegistry {
    public static final List<String> BLOCK_IDS = List.of("minecraft:air", "minecraft:stone",
            "minecraft:dirt", "minecraft:glass", "minecraft:oak_planks", "minecraft:sand");

    private BlockRegistry(){
    }

    /**
     * Hands the registry to BuildVoxSystem as the validator and the completion candidates.
     */
    public static void register(){
        BuildVoxSystem.INSTANCE.initialize(block -> BLOCK_IDS.contains(block.toString()), BLOCK_IDS);
    }
}
