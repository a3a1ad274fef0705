/*
 * Selects a triangle of a given thickness whose three corners are the player's stored positions,
 * ignoring the execution coordinates. Thickness is checked first, then the position count, then
 * null values. The player sees only the message of the first check that fails.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selecttriangle",
        mixinStandardHelpOptions = true,
        description = "Select a triangle region."
)
public class SelectTriangleCommand extends AbstractSelectCommand{

    /**
     * picocli supplies 1 when -t/--thickness is omitted.
     */
    @Option(names = {"-t", "--thickness"}, defaultValue = "1")
    private double thickness;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        if(this.thickness <= 0){
            throw new BoundRegionNotCreatedException("Thickness must be larger than 0.");
        }
        // Exactly three positions are needed; two or four both fail with the size message for 3.
        if(posData.dataSize() != 3) {
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(3));
        }

        var posDataWorld = posData.world();
        var pos0 = posData.getPos(0);
        var pos1 = posData.getPos(1);
        var pos2 = posData.getPos(2);
        // The world must also be present, even though only the three positions are handed to
        // ShapeCreator.
        if(posDataWorld == null || pos0 == null || pos1 == null || pos2 == null) {
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createTriangle(pos0, pos1, pos2, this.thickness);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the triangle.";
    }
}
