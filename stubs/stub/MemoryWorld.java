package stub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tokyo.nakanaka.buildVoxCore.world.Block;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * Stand-in for the game server's world: blocks kept in memory; a position never set holds
 * minecraft:air.
 */
public class MemoryWorld implements World {
    private static final Block AIR = Block.valueOf("minecraft:air");
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    @Override
    public Block getBlock(int x, int y, int z){
        return this.blocks.getOrDefault(List.of(x, y, z), AIR);
    }

    @Override
    public void setBlock(int x, int y, int z, Block block, boolean physics){
        this.blocks.put(List.of(x, y, z), block);
    }
}
