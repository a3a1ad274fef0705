/*
 * Builds the player-facing strings as static helpers, each putting its argument into a fixed
 * sentence; for example, ofPosDataSizeError(2) gives "The pos data size must be 2.".
 */
package tokyo.nakanaka.buildVoxCore;

import tokyo.nakanaka.buildVoxCore.command.EditExit;

/**
 * Messages shown to the player.
 */
public final class FeedbackMessage {
    private FeedbackMessage(){
    }

    public static String ofPosDataSizeError(int size){
        return "The pos data size must be " + size + ".";
    }

    public static String ofBlockParseError(String block){
        return "Cannot parse \"" + block + "\" as a block.";
    }

    public static String ofBlockNotSettableError(String block){
        return "The block \"" + block + "\" cannot be set.";
    }

    /**
     * Only the set count of the exit goes into the text; the other two counts are not used here.
     */
    public static String ofSetExit(EditExit exit){
        return "Set " + exit.setCount() + " blocks.";
    }
}
