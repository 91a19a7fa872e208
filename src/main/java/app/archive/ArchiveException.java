/*
 * Unchecked exception for archive and compression failures. Its constructors can wrap a cause,
 * fill a message template using hutool formatting, or set suppression and stack-trace writability.
 */
package app.archive;

import cn.hutool.core.text.CharSequenceUtil;

import cn.hutool.core.exceptions.ExceptionUtil;

public class ArchiveException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    
    public ArchiveException(Throwable e) {
        // The message is taken from the cause through ExceptionUtil.getMessage, so the wrapper
        // reports the underlying failure text.
        super(ExceptionUtil.getMessage(e), e);
    }
    
    public ArchiveException(String message) {
        super(message);
    }
    
    /**
     * params are filled into messageTemplate by CharSequenceUtil.format; no cause is kept.
     */
    public ArchiveException(String messageTemplate, Object... params) {
        super(CharSequenceUtil.format(messageTemplate, params));
    }
    
    public ArchiveException(String message, Throwable throwable) {
        super(message, throwable);
    }
    
    public ArchiveException(String message, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }
    
    public ArchiveException(Throwable throwable, String messageTemplate, Object... params) {
        // Formats the template like the template-only constructor, but also keeps the cause.
        super(CharSequenceUtil.format(messageTemplate, params), throwable);
    }
    
}
