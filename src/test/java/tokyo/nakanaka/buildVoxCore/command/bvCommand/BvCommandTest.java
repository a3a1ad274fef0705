/*
 * Drives the bv command end to end through picocli, as the host does, for a player at block 0 0 0.
 * Each test sets pos points, runs a make or select line, and checks the printed reply, the blocks
 * in the world, and the player's selection, pos points, lines and undo history. The world wrapper
 * records the physics flag of every setBlock call. The select and make tests share the table of
 * shapes, so both must count the same blocks.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import picocli.AutoComplete;
import picocli.CommandLine;

import stub.BlockRegistry;
import stub.MemoryWorld;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.math.Region3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerData;
import tokyo.nakanaka.buildVoxCore.world.Block;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * Runs bv command lines as the host does, for one player at 0 0 0 in the stand-in world.
 */
class BvCommandTest {
    /**
     * Parsed without a namespace, so it equals blocks stored as minecraft:stone.
     */
    private static final Block STONE = Block.valueOf("stone");
    /** Pos points, select line, make line and the number of blocks of the shape. */
    private static final String SHAPES = """
            0 0 0 2 1 3,             selectcuboid,        makecuboid stone,        24
            0 0 0 2 2 2,             selectframe,         makeframe stone,         20
            0 0 0 4 0 0,             selectline -t 3,     makeline stone -t 3,     55
            0 0 0 4 2 0,             selectwall,          makewall stone,          15
            0 0 0 4 0 0 0 4 0,       selecttriangle,      maketriangle stone,      15
            0 0 0 4 0 0 0 4 0 0 0 4, selecttetrahedron,   maketetrahedron stone,   35
            '',                      selectsphere 2,      makesphere stone 2,      33
            '',                      selectcylinder 1 3,  makecylinder stone 1 3,  15
            '',                      selectcone 2 2,      makecone stone 2 2,      10
            '',                      selecttorus 3 1,     maketorus stone 3 1,     48
            """;

    private MemoryWorld world;
    /**
     * Collects the flag of every setBlock call in order, including the calls made by undo and
     * redo.
     */
    private final List<Boolean> physicsFlags = new ArrayList<>();
    private final PlayerData playerData = new PlayerData();

    @BeforeEach
    void setUp(){
        BlockRegistry.register();
        // A new world for each test; JUnit's new test instance per test also renews playerData and
        // physicsFlags.
        this.world = new MemoryWorld(){
            @Override
            public void setBlock(int x, int y, int z, Block block, boolean physics){
                // The flag is recorded before the call is passed on, so the list shows what every
                // write asked for.
                physicsFlags.add(physics);
                super.setBlock(x, y, z, block, physics);
            }
        };
    }

    private String run(PlayerData playerData, String line){
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        // Output and errors go to the same writer, so the returned text is whatever the command
        // printed, of either kind.
        new CommandLine(new BvCommand(this.world, 0, 0, 0, playerData)).setOut(pw).setErr(pw)
                .execute(line.split(" "));
        return sw.toString().trim();
    }

    private String run(String line){
        return run(this.playerData, line);
    }

    private void pos(String coords){
        // An empty string gives zero points, as the '' rows of the table need; CsvSource turns a
        // quoted '' into an empty string rather than null.
        String[] words = coords.isEmpty() ? new String[0] : coords.split(" ");
        // One point per three numbers, so "0 0 0 2 1 3" makes a PosData of size 2.
        PosData posData = new PosData(words.length / 3);
        for(int i = 0; i < posData.dataSize(); i++){
            posData.setPos(this.world, i, new Vector3d(Integer.parseInt(words[3 * i]),
                    Integer.parseInt(words[3 * i + 1]), Integer.parseInt(words[3 * i + 2])));
        }
        this.playerData.setPosData(posData);
    }

    private static int count(Region3d region){
        int count = 0;
        // Scans the 17×17×17 blocks from -8 to 8 on each axis, so every shape in these tests must
        // fit in that range.
        for(int x = -8; x <= 8; x++){
            for(int y = -8; y <= 8; y++){
                for(int z = -8; z <= 8; z++){
                    count += region.contains(new Vector3d(x + 0.5, y + 0.5, z + 0.5)) ? 1 : 0;
                }
            }
        }
        return count;
    }

    private int stoneCount(){
        // Maps each tested centre back to its block by flooring, so this count counts stone
        // blocks.
        return count(p -> this.world.getBlock((int) Math.floor(p.x()), (int) Math.floor(p.y()),
                (int) Math.floor(p.z())).equals(STONE));
    }

    @ParameterizedTest
    @CsvSource(textBlock = SHAPES)
    void selectSelectsTheShape(String coords, String selectLine, String makeLine, int count){
        pos(coords);
        assertTrue(run(selectLine).startsWith("Selected the "));
        assertSame(this.world, this.playerData.getSelection().world());
        assertEquals(count, count(this.playerData.getSelection().region()));
        assertEquals(12, this.playerData.getParticleLines().size());
        // clear() sets the world to null, so a null world shows that selecting emptied the pos
        // points.
        assertNull(this.playerData.getPosData().world());
        // Selecting must not place any block.
        assertEquals(0, stoneCount());
    }

    @ParameterizedTest
    @CsvSource(textBlock = SHAPES)
    void makeFillsTheShape(String coords, String selectLine, String makeLine, int count){
        pos(coords);
        // The number in the reply and the stone in the world must both equal the shape's count,
        // since percent defaults to 100.
        assertEquals("Set " + count + " blocks.", run(makeLine));
        assertEquals(count, stoneCount());
        // Making also leaves the filled shape as the player's selection.
        assertEquals(count, count(this.playerData.getSelection().region()));
        // Without the -u option, every write asks for no physics.
        assertEquals(List.of(false), this.physicsFlags.stream().distinct().toList());
    }

    @Test
    void selectCuboidEmptiesPosPointsAndDrawsItsBox(){
        pos("0 0 0 2 1 3");
        assertEquals("Selected the cuboid.", run("selectcuboid"));
        List<PlayerData.Line> lines = this.playerData.getParticleLines();
        assertEquals(12, lines.size());
        // Corner 0 to corner 1 of the box (0,0,0)-(3,2,4); the next line checks corner 3 to corner
        // 7, along z.
        assertTrue(lines.contains(new PlayerData.Line(new Vector3d(0, 0, 0), new Vector3d(3, 0, 0))));
        assertTrue(lines.contains(new PlayerData.Line(new Vector3d(3, 2, 0), new Vector3d(3, 2, 4))));
        // The points were emptied, not removed, so the size stays 2 and a second select finds them
        // missing.
        assertEquals(2, this.playerData.getPosData().dataSize());
        assertEquals("Some pos data is missing.", run("selectcuboid"));
    }

    @Test
    void errorsChangeNothing(){
        // Null player data is what the host passes for the console or a command block.
        assertEquals("Player must be specified.", run(null, "selectsphere 2"));
        assertEquals("Player must be specified.", run(null, "makesphere stone 2"));
        assertEquals("Some pos data is missing.", run("makecuboid stone"));
        // Three points are one too many for a cuboid, which gives the size error rather than the
        // missing-point error.
        pos("0 0 0 1 1 1 2 2 2");
        assertEquals("The pos data size must be 2.", run("selectcuboid"));
        assertEquals("The radius must be larger than 0.", run("selectsphere 0"));
        assertEquals("The percent must be between 0 and 100(inclusive).", run("makesphere -p 101 stone 2"));
        // "a:b:c" fails Block's pattern, while "gold_block" parses but gets the cannot-be-set
        // reply.
        assertEquals("Cannot parse \"a:b:c\" as a block.", run("makesphere a:b:c 2"));
        assertEquals("The block \"minecraft:gold_block\" cannot be set.", run("makesphere gold_block 2"));
        // After every failure, the player's state, the undo history and the world are unchanged.
        assertNull(this.playerData.getSelection());
        assertNotNull(this.playerData.getPosData().getPos(2));
        assertFalse(this.playerData.getUndoManager().canUndo());
        assertEquals(0, stoneCount());
    }

    @Test
    void percentAndPhysics(){
        // Percent 0 sets nothing, so no setBlock call adds to physicsFlags before the -u run.
        assertEquals("Set 0 blocks.", run("makesphere -p 0 stone 4"));
        String line = run("makesphere -p 50 -u stone 4");
        int set = stoneCount();
        assertEquals("Set " + set + " blocks.", line);
        assertTrue(0 < set && set < 257);
        // -u turns physics on for every write.
        assertEquals(List.of(true), this.physicsFlags.stream().distinct().toList());
    }

    @Test
    void undoAndRedoTheMakeInOneStep(){
        // A dirt block at one of the cuboid's positions shows that undo restores the block that
        // was there before.
        this.world.setBlock(0, 0, 0, Block.valueOf("dirt"), false);
        pos("0 0 0 2 1 3");
        // One make is one undo step: it sets the blocks and switches the pos points to a selection
        // together.
        run("makecuboid stone");
        this.playerData.getUndoManager().undo();
        assertEquals(Block.valueOf("dirt"), this.world.getBlock(0, 0, 0));
        assertEquals(0, stoneCount());
        assertNull(this.playerData.getSelection());
        // Undo brings back the second pos point along with no selection and no lines.
        assertEquals(new Vector3d(2, 1, 3), this.playerData.getPosData().getPos(1));
        assertTrue(this.playerData.getParticleLines().isEmpty());
        this.playerData.getUndoManager().redo();
        assertEquals(24, stoneCount());
        // Redo empties the pos points again and redraws the 12 lines.
        assertNull(this.playerData.getPosData().getPos(1));
        assertEquals(12, this.playerData.getParticleLines().size());
        run("makesphere stone 1");
        // Undoing the second make brings back the cuboid as the selection and leaves its stone in
        // place.
        this.playerData.getUndoManager().undo();
        assertEquals(24, stoneCount());
        assertEquals(24, count(this.playerData.getSelection().region()));
    }

    @Test
    void helpAndVersion(){
        String help = run("makecuboid --help");
        // The make help must list the block parameter and both long option names.
        assertTrue(help.contains("<block>") && help.contains("--percent") && help.contains("--updateblock"));
        assertTrue(run("selectsphere -h").startsWith("Usage: bv selectsphere"));
        // The subcommand gets the version from the parent through the inherited scope.
        assertEquals("bv 0.1.0", run("selectsphere -V"));
    }

    @Test
    void completion(){
        CommandLine.Model.CommandSpec spec = new CommandLine(new BvCommand(this.world, 0, 0, 0, this.playerData))
                .getCommandSpec();
        List<CharSequence> candidates = new ArrayList<>();
        // Argument index 1 at position 0 asks for candidates for an empty block argument, which
        // must include every id in BlockRegistry.BLOCK_IDS.
        AutoComplete.complete(spec, new String[]{"makecuboid", ""}, 1, 0, 0, candidates);
        assertTrue(candidates.containsAll(BlockRegistry.BLOCK_IDS));
        candidates.clear();
        AutoComplete.complete(spec, new String[]{"makecuboid", "minecraft:st"}, 1, 12, 0, candidates);
        // picocli returns candidates with the typed prefix trimmed, so only the rest of the one
        // matching id remains.
        assertEquals(List.of("one"), candidates);
        candidates.clear();
        AutoComplete.complete(spec, new String[]{"makesphere", ""}, 1, 0, 0, candidates);
        // The list checked here is part of PositiveDoubleCandidates' fixed values.
        assertTrue(candidates.containsAll(List.of("1", "2", "10")));
    }
}
