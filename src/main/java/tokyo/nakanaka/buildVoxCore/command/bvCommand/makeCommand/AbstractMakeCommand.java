/*
 * Runs one shape-making command for a player and fills the shape with a block. It first checks
 * that a player is given, that the percent is within 0 to 100, and that the block text parses and
 * passes the system's block validator. It then asks the subclass for a bounded region, built from
 * the execution coordinates or from the player's pos data. The region is filled through a
 * FillSelection, and that selection replaces the player's selection. The fill and the selection
 * switch are recorded as one undo step. A failed check prints to the error writer and returns
 * before the world is changed.
 */
package tokyo.nakanaka.buildVoxCore.command.bvCommand.makeCommand;

import java.io.PrintWriter;

import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.Parameters;
import picocli.CommandLine.ParentCommand;
import picocli.CommandLine.Spec;

import tokyo.nakanaka.buildVoxCore.BuildVoxSystem;
import tokyo.nakanaka.buildVoxCore.FeedbackMessage;
import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.EditExit;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.BvCommand;
import tokyo.nakanaka.buildVoxCore.command.completionCandidates.BlockCandidates;
import tokyo.nakanaka.buildVoxCore.edit.FillEdit;
import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerData;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerDataUtils;
import tokyo.nakanaka.buildVoxCore.selection.FillSelection;
import tokyo.nakanaka.buildVoxCore.selection.Selection;
import tokyo.nakanaka.buildVoxCore.world.Block;
import tokyo.nakanaka.buildVoxCore.world.World;

/**
 * Subclasses supply only createBoundRegion; because run is final, every make command keeps the
 * same order of checks, then the fill, then undo recording.
 */
public abstract class AbstractMakeCommand implements Runnable {
    @Spec
    private CommandSpec commandSpec;
    @ParentCommand
    private BvCommand bvCmd;

    /**
     * Picocli fills this with 100 when the option is absent but does not limit its range; run
     * rejects values outside 0 to 100.
     */
    @Option(names = {"-p", "--percent"}, defaultValue = "100", description = "The percentage of block setting.")
    private int percent;
    /**
     * A boolean option with no default, so it stays false unless the flag is given; it is passed
     * to the FillSelection builder as physics.
     */
    @Option(names = {"-u", "--updateblock"}, description = "Whether updates blocks when setting them.")
    private boolean physics;

    /**
     * Exactly one block text is required; it stays a raw string until run parses it with
     * Block.valueOf.
     */
    @Parameters(arity = "1", description = "The block.", completionCandidates = BlockCandidates.class)
    private String block;

    @Override
    public final void run(){
        PrintWriter out = this.commandSpec.commandLine().getOut();
        PrintWriter err = this.commandSpec.commandLine().getErr();
        PlayerData playerData = this.bvCmd.playerData();
        // Without player data there is no pos data, selection or undo manager to work with, so
        // nothing else can proceed.
        if(playerData == null) { //No playerData
            err.println("Player must be specified.");
            return;
        }

        World world = this.bvCmd.getExecutionWorld();
        int x = this.bvCmd.getExecutionX();
        int y = this.bvCmd.getExecutionY();
        int z = this.bvCmd.getExecutionZ();
        // Both ends are allowed: -p 0 and -p 100 pass, while -p 101 or -p -1 stop here.
        if(this.percent < 0 || 100 < this.percent){
            err.println("The percent must be between 0 and 100(inclusive).");
            return;
        }

        Block b;
        // Block.valueOf reports unparsable text with IllegalArgumentException, which is turned
        // into a parse error message instead of escaping the command.
        try { //Get block from String
            b = Block.valueOf(this.block);
        } catch (IllegalArgumentException e) {
            err.println(FeedbackMessage.ofBlockParseError(this.block));
            return;
        }

        {
            //Check the block
            if(!BuildVoxSystem.INSTANCE.getBlockValidator().validate(b)){
                err.println(FeedbackMessage.ofBlockNotSettableError(b.toString()));
                return;
            }
        }

        BoundRegion3d boundRegion;
        try {
            // Subclasses signal bad shape parameters or incomplete pos data by throwing
            // BoundRegionNotCreatedException, whose message is shown as is; any other exception is
            // not caught here.
            boundRegion = createBoundRegion(x, y, z, playerData.getPosData());
        } catch (BoundRegionNotCreatedException e){
            err.println(e.getMessage());
            return;
        }

        // The pos data is cloned before setSelectionAndClearPosData runs, so that the undo edit
        // built below gets the positions as they were before the command.
        PosData fromPosData = playerData.getPosData().clone();
        Selection fromSelection = playerData.getSelection();
        //Make
        FillSelection toSelection = new FillSelection.Builder(world, boundRegion, boundRegion.bound(), b)
                .physics(this.physics)
                .percent(this.percent)
                .build();
        // The edit comes from the selection and is executed at once. The same object is later put
        // into the compound edit, so an undo reverses this very fill.
        FillEdit fillEdit = toSelection.getFillEdit();
        fillEdit.execute();

        PlayerDataUtils.setSelectionAndClearPosData(playerData, toSelection);
        UndoableEdit switchEdit;
        // A null previous selection means the player had only pos data, so the switch edit must
        // restore that pos data rather than an older selection.
        if(fromSelection == null){
            switchEdit = PlayerDataUtils.createEditOfSwitchingFromPosDataToSelection(playerData, fromPosData, toSelection);
        } else{
            switchEdit = PlayerDataUtils.createEditOfSwitchingSelection(playerData, fromSelection, toSelection);
        }
        // The fill and the switch go into one compound edit, so a single undo reverts both. end()
        // must be called before the edit goes to the undo manager, because a CompoundEdit still in
        // progress cannot be undone.
        CompoundEdit totalEdit = new CompoundEdit();
        totalEdit.addEdit(fillEdit);
        totalEdit.addEdit(switchEdit);
        totalEdit.end();
        UndoManager undoManager = playerData.getUndoManager();
        undoManager.addEdit(totalEdit);

        // The filled block count becomes the first EditExit value, and the other two are passed as
        // zero.
        int blockCount = fillEdit.blockCount();
        PlayerDataUtils.updateParticleLine(playerData);
        //Set exit
        EditExit exit = new EditExit(blockCount, 0, 0);
        out.println(FeedbackMessage.ofSetExit(exit));
    }

    /**
     * Builds the shape's region from the execution coordinates or from posData. It must throw
     * BoundRegionNotCreatedException with a user-facing message when its inputs are invalid, so
     * that run can report the problem.
     */
    public abstract BoundRegion3d createBoundRegion(int x, int y, int z, PosData posData);
}
