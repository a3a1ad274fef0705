/*
 * Selects a line of a given thickness running between two stored positions, ignoring the execution
 * coordinates. Each failure throws BoundRegionNotCreatedException, which the inherited run prints
 * to the error stream before returning.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selectline",
        mixinStandardHelpOptions = true,
        description = "Select a line region."
)
public class SelectLineCommand extends AbstractSelectCommand{

    /**
     * Defaults to 1; a fractional value such as 0.5 passes the check, while 0 or a negative value
     * fails.
     */
    @Option(names = {"-t", "--thickness"}, defaultValue = "1")
    private double thickness;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        if(this.thickness <= 0){
            throw new BoundRegionNotCreatedException("Thickness must be larger than 0.");
        }
        // Exactly two stored positions are needed, the two ends passed to ShapeCreator.createLine.
        if(posData.dataSize() != 2) {
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(2));
        }

        var posDataWorld = posData.world();
        var pos0 = posData.getPos(0);
        var pos1 = posData.getPos(1);
        // A null world or a null end point stops the command here, so createLine only receives
        // non-null positions.
        if(posDataWorld == null || pos0 == null || pos1 == null) {
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createLine(pos0, pos1, this.thickness);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the line.";
    }
}
