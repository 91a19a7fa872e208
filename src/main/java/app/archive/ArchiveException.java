package app.archive;

import cn.hutool.core.text.k_2;

import errors.ThrowableUtil;

public class ArchiveException extends RuntimeException {
    
    private static final long serialVersionUID = 1L;
    
    public ArchiveException(Throwable e) {
        // The message is taken from the cause via ThrowableUtil, and the cause is kept.
        super(ThrowableUtil.getMessage(e), e);
    }
    
    public ArchiveException(String message) {
        super(message);
    }
    
    /**
     * params are filled into messageTemplate by k_2.i0; no cause is kept.
     */
    public ArchiveException(String messageTemplate, Object... params) {
        super(k_2.i0(messageTemplate, params));
    }
    
    public ArchiveException(String message, Throwable throwable) {
        super(message, throwable);
    }
    
    public ArchiveException(String message, Throwable throwable, boolean enableSuppression, boolean writableStackTrace) {
        super(message, throwable, enableSuppression, writableStackTrace);
    }
    
    /**
     * Same templating as above, but throwable is kept as the cause.
     */
    public ArchiveException(Throwable throwable, String messageTemplate, Object... params) {
        super(k_2.i0(messageTemplate, params), throwable);
    }
    
}
