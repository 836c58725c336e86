// Stand-in for AndEngine's TMXLoadException: a TMX map could not be read or is not supported.
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
    private static final long serialVersionUID = 1L;

    public TMXLoadException(final String pMessage) {
        super(pMessage);
    }

    public TMXLoadException(final String pMessage, final Throwable pCause) {
        super(pMessage, pCause);
    }
}
