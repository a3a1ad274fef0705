/*
 * Selects the box spanned by exactly two stored positions; the execution coordinates passed in are
 * not used. On success the inherited run turns the region into a Selection, stores it and clears
 * the position data, so a second call needs the positions set again.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.ParentCommand;
import picocli.CommandLine.Spec;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.BvCommand;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selectcuboid",
        mixinStandardHelpOptions = true,
        description = "Select a cuboid region."
)
public class SelectCuboidCommand extends AbstractSelectCommand{

    @Spec
    private CommandSpec commandSpec;
    @ParentCommand
    private BvCommand bvCmd;
    
    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Exactly two positions are required: one stored position or three both fail here with the
        // size message.
        if(posData.dataSize() != 2) {
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(2));
        }

        var posDataWorld = posData.world();
        var pos0 = posData.getPos(0);
        var pos1 = posData.getPos(1);
        // The world is fetched only to confirm it exists; a null world or either null position
        // rejects the command before ShapeCreator sees them.
        if(posDataWorld == null || pos0 == null || pos1 == null) {
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createCuboid(pos0, pos1);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the cuboid.";
    }
}
