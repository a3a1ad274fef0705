/*
 * Selects the tetrahedron whose four corners are the player's stored positions, taken in stored
 * order 0 to 3; the execution coordinates are unused. The command takes no options or parameters,
 * so the stored positions are its only input.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selecttetrahedron",
        mixinStandardHelpOptions = true,
        description = "Select a tetrahedron region."
)
public class SelectTetrahedronCommand extends AbstractSelectCommand{

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // The count must be exactly four; with three positions stored, for example, the size
        // message for 4 is thrown.
        if(posData.dataSize() != 4) {
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(4));
        }

        var posDataWorld = posData.world();
        var pos0 = posData.getPos(0);
        var pos1 = posData.getPos(1);
        var pos2 = posData.getPos(2);
        var pos3 = posData.getPos(3);
        // If any one of the five values is null, the command is rejected before ShapeCreator is
        // called.
        if(posDataWorld == null || pos0 == null || pos1 == null || pos2 == null || pos3 == null) {
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createTetrahedron(pos0, pos1, pos2, pos3);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the tetrahedron.";
    }
}
