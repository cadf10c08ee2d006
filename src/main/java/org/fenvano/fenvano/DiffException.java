/*
 * Checked wrapper so any failure inside a diff surfaces as one type while keeping the cause.
 */
package org.fenvano.fenvano;

/**
 * Encapsulates Exceptions from the FenvaNo algorithm.
 */
public class DiffException
extends Exception
{
    private static final long serialVersionUID = 0x01;


    public DiffException(Exception e)
    {
        super(e);
    }


    public DiffException(String msg, Exception e)
    {
        super(msg, e);
    }
}
