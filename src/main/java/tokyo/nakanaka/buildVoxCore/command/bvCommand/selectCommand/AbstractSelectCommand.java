package tokyo.nakanaka.buildVoxCore.command.bvCommand.selectCommand;

import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.ParentCommand;
import picocli.CommandLine.Spec;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.BvCommand;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand.BoundRegionNotCreatedException;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerDataUtils;
import tokyo.nakanaka.buildVoxCore.selection.Selection;

/**
 * Shared flow for the select subcommands. Subclasses only build the region and the exit message.
 * This class prints errors, stores the selection and refreshes the particle line.
 */
public abstract class AbstractSelectCommand implements Runnable {
    @Spec
    private CommandSpec commandSpec;

    @ParentCommand
    private BvCommand bvCmd;

    /**
     * Final so every select command keeps one order: player check, region build, selection store,
     * particle update, success message.
     */
    @Override
    public final void run(){
        var out = this.commandSpec.commandLine().getOut();
        var err = this.commandSpec.commandLine().getErr();
        var playerData = this.bvCmd.playerData();
        // Without player data there is no position data to read and nowhere to store the
        // selection, so nothing further runs.
        if(playerData == null){
            err.println("Player must be specified.");
            return;
        }

        var world = this.bvCmd.getExecutionWorld();
        int x = this.bvCmd.getExecutionX();
        int y = this.bvCmd.getExecutionY();
        int z = this.bvCmd.getExecutionZ();

        BoundRegion3d boundRegion;
        // Subclasses report bad input by throwing, and the message goes to err. The abstract
        // method declares no throws, so this exception must be unchecked.
        try{
            boundRegion = createBoundRegion(x, y, z, playerData.getPosData());
        }catch(BoundRegionNotCreatedException e){
            err.println(e.getMessage());
            return;
        }
        // The region's own bound is passed in with it as the selection's bound.
        var selection = new Selection(world, boundRegion, boundRegion.bound());
        // Stored positions are cleared here, so the next position-based select needs new
        // positions.
        PlayerDataUtils.setSelectionAndClearPosData(playerData, selection);
        PlayerDataUtils.updateParticleLine(playerData);
        out.println(createExitMessage());
    }

    /**
     * Returns a BoundRegion3d for this command if success to create it.
     * @param x the command-execution x
     * @param y the command-execution y
     * @param z the command-execution z
     * @param posData the player's positions data.
     * @return a bound region created by this command
     * @throws BoundRegionNotCreatedException if failed to create a bound region for this command.
     */
    public abstract BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData);

    /**
     * Returns the exit message
     * @return the exit message for this command
     */
    protected abstract String createExitMessage();
}
