/*
 * A checked exception that carries only a message, declared by TypeConvert's SQL type methods.
 */
package sunset.gitcore.support.v1.database;

/**
 * 当传入类型不被SQLite支持时抛出异常
 */
public class NotSupportedException extends Exception
{
    private static final long serialVersionUID = -6174099601531724695L;

    public NotSupportedException(String message)
    {
        super(message);
    }
}
