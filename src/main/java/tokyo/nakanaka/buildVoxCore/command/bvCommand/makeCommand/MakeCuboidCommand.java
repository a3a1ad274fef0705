/*
 * Defines the makecuboid command, which builds a cuboid from exactly two stored positions. It
 * ignores the execution coordinates.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import picocli.CommandLine.Command;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.world.World;

@Command(name = "makecuboid", mixinStandardHelpOptions = true, description = "Make a cuboid.")
public class MakeCuboidCommand extends AbstractMakeCommand {
    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Having one, three or four positions fails here, and the size message names 2 as the
        // required count.
        if(posData.dataSize() != 2){
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(2));
        }
        World posDataWorld = posData.world();
        Vector3d pos0 = posData.getPos(0);
        Vector3d pos1 = posData.getPos(1);
        // The world is checked even though only the two points reach createCuboid. A null in any
        // of the three stops the command before anything is filled.
        if(posDataWorld == null || pos0 == null || pos1 == null){
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createCuboid(pos0, pos1);
    }
}
