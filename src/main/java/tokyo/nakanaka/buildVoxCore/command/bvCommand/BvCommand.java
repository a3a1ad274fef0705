/*
 * Carries where and for whom one bv command line runs. The host builds a BvCommand with the
 * execution world, the block coordinates and the player data, and picocli dispatches the arguments
 * to one of the listed make or select subcommands; the getters expose these values, which never
 * change after construction, so each command line gets a new instance. Inherited scope passes the
 * command's attributes, such as the version string, down to the subcommands, which is why
 * "selectsphere -V" prints "bv 0.1.0" in the tests.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.ScopeType;

import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.*;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand.*;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerData;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * The parent command "bv", run by the host for each command a player types, as
 * {@code new CommandLine(new BvCommand(world, x, y, z, playerData)).execute(args)}.
 */
@Command(name = "bv",
        version = "bv 0.1.0",
        scope = ScopeType.INHERIT,
        subcommands = {
                MakeCuboidCommand.class, MakeFrameCommand.class, MakeLineCommand.class,
                MakeWallCommand.class, MakeTriangleCommand.class, MakeTetrahedronCommand.class,
                MakeSphereCommand.class, MakeCylinderCommand.class, MakeConeCommand.class,
                MakeTorusCommand.class,
                SelectCuboidCommand.class, SelectFrameCommand.class, SelectLineCommand.class,
                SelectWallCommand.class, SelectTriangleCommand.class, SelectTetrahedronCommand.class,
                SelectSphereCommand.class, SelectCylinderCommand.class, SelectConeCommand.class,
                SelectTorusCommand.class
        }
)
public class BvCommand {
    private final World executionWorld;
    // The execution position is a whole block position, as the int fields require.
    private final int executionX;
    private final int executionY;
    private final int executionZ;
    // May be null; the tests show that a make or select command then answers "Player must be
    // specified." and changes nothing.
    private final PlayerData playerData;

    /**
     * @param playerData the typing player's data, null when the console or a command block runs the
     *                   command
     */
    public BvCommand(World executionWorld, int executionX, int executionY, int executionZ, PlayerData playerData){
        this.executionWorld = executionWorld;
        this.executionX = executionX;
        this.executionY = executionY;
        this.executionZ = executionZ;
        this.playerData = playerData;
    }

    public PlayerData playerData(){
        return this.playerData;
    }

    public World getExecutionWorld(){
        return this.executionWorld;
    }

    public int getExecutionX(){
        return this.executionX;
    }

    public int getExecutionY(){
        return this.executionY;
    }

    public int getExecutionZ(){
        return this.executionZ;
    }
}
