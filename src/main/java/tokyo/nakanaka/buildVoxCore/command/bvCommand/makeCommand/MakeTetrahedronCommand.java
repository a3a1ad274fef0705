/*
 * Defines the maketetrahedron command, which builds a tetrahedron from exactly four stored
 * positions. It ignores the execution coordinates. The command has no options of its own beyond
 * those it inherits.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import picocli.CommandLine.Command;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.world.World;

@Command(name = "maketetrahedron", mixinStandardHelpOptions = true, description = "Make a trahedron.")
public class MakeTetrahedronCommand extends AbstractMakeCommand {
    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Two or three positions are not enough, and five or more are too many. Any count other
        // than 4 gives the size message naming 4.
        if(posData.dataSize() != 4){
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(4));
        }
        World posDataWorld = posData.world();
        Vector3d pos0 = posData.getPos(0);
        Vector3d pos1 = posData.getPos(1);
        Vector3d pos2 = posData.getPos(2);
        Vector3d pos3 = posData.getPos(3);
        // All four points and the world must be non-null before the corners are handed to
        // createTetrahedron, in stored order.
        if(posDataWorld == null || pos0 == null || pos1 == null || pos2 == null || pos3 == null){
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createTetrahedron(pos0, pos1, pos2, pos3);
    }
}
