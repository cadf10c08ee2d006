package org.fenvano.fenvano;

import java.io.File;

import org.w3c.dom.Document;

/**
 * Interface to the FenvaNo algorithm.
 */
public interface Diff {

    /**
     * Executes the FenvaNo algorithm on the input Files
     * and returns the difference represented as a Document.
     *
     * @param file0 the first input File
     * @param file1 the second input File
     * @return the Document denoting the differences between file0 and file1
     * @throws DiffException if any error occurs during the diff process
     */
    public Document diff(final File file0, final File file1)
    throws DiffException;
}
