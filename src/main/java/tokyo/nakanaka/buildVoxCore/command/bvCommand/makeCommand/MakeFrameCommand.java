/*
 * Defines the makeframe command, which builds a cuboid frame between exactly two stored positions.
 * Its thickness option defaults to 1. The execution coordinates are ignored, and the thickness is
 * validated before the pos data is examined.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.world.World;

@Command(name = "makeframe", mixinStandardHelpOptions = true, description = "Make a cuboid frame.")
public class MakeFrameCommand extends AbstractMakeCommand {
    @Option(names = {"-t", "--thickness"}, defaultValue = "1")
    private double thickness;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // The thickness is checked first, so a bad thickness is reported even when the pos data is
        // also incomplete. For example, -t 0 fails here no matter how many positions are set.
        if(this.thickness <= 0){
            throw new BoundRegionNotCreatedException("Thickness must be larger than 0.");
        }
        // Only exactly two positions are accepted; any other count produces the size message
        // naming 2.
        if(posData.dataSize() != 2){
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(2));
        }
        World posDataWorld = posData.world();
        Vector3d pos0 = posData.getPos(0);
        Vector3d pos1 = posData.getPos(1);
        // The world must also be present, although only the two points and the thickness reach
        // createFrame.
        if(posDataWorld == null || pos0 == null || pos1 == null){
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createFrame(pos0, pos1, this.thickness);
    }
}
