package com.valvator.engine.core.payment;

/**
 * Checked exception, so callers must catch it or declare it in their throws clause.
 */
public class PrintException extends Exception
{
    static final long serialVersionUID = -1;

    /**
     * Build throwable with no message.
     */
    public PrintException()
    {
        super();
    }

    /**
     * @param message The message.
     */
    public PrintException(String message)
    {
        super(message);
    }

    /**
     * @param message The message.
     * @param cause The cause.
     */
    public PrintException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * @param cause The cause.
     */
    public PrintException(Throwable cause)
    {
        super(cause);
    }
    /**
     * Writes the stack trace of e to standard error, not to a logger. e must not be null.
     */
    public static void printExceptionToConsole(Exception e){
        e.printStackTrace();
    }
}
