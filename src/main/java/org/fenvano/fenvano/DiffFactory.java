package org.fenvano.fenvano;

import org.fenvano.fenvano.fmes.Fmes;

/**
 * Creates the Diff instances and holds the options they share.
 */
public final class DiffFactory {

    /** Whether the delta names the differing nodes only, without their content. */
    private static boolean brief = false;

    private DiffFactory() {
    }

    public static void setBrief(final boolean isBrief) {
        brief = isBrief;
    }

    public static boolean isBrief() {
        return brief;
    }

    public static Diff createDiff() {
        return new Fmes();
    }
}
