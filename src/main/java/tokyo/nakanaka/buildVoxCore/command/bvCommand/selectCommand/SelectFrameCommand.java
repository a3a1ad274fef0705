/*
 * Selects a frame between two stored positions with a given thickness. The execution coordinates
 * are ignored; the shape comes only from the two positions and the thickness passed on to
 * ShapeCreator.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Command;
import picocli.CommandLine.Option;

import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.ShapeCreator;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;

@Command(name = "selectframe",
        mixinStandardHelpOptions = true,
        description = "Select a frame region."
)
public class SelectFrameCommand extends AbstractSelectCommand{

    /**
     * picocli fills in 1 when the option is absent, so the default passes the check below.
     */
    @Option(names = {"-t", "--thickness"}, defaultValue = "1")
    private double thickness;

    @Override
    public BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData) {
        // Checked before the positions, so a bad thickness is reported even when the position
        // count is also wrong.
        if(this.thickness <= 0){
            throw new BoundRegionNotCreatedException("Thickness must be larger than 0.");
        }
        // Needs exactly two positions; any other count, including zero, fails with the size
        // message.
        if(posData.dataSize() != 2) {
            throw new BoundRegionNotCreatedException(FeedbackMessage.ofPosDataSizeError(2));
        }

        var posDataWorld = posData.world();
        var pos0 = posData.getPos(0);
        var pos1 = posData.getPos(1);
        if(posDataWorld == null || pos0 == null || pos1 == null) {
            throw new BoundRegionNotCreatedException("Some pos data is missing.");
        }
        return ShapeCreator.createFrame(pos0, pos1, this.thickness);
    }

    @Override
    protected String createExitMessage() {
        return "Selected the frame.";
    }
}
