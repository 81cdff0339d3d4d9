package com.yy.mobile.config;

/**
 * The flavour's log directory name, given through Spdt.
 */
public interface LogPathGetter {
    /**
     * With no LogPathGetter, Constants.Host.GARVATO_DIR_NAME falls back to "unionyy".
     */
    String getLogPath();
}
