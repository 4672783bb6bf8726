package com.melvitra.kelag.utils;

/**
 * Records the time of each named split and logs them with dumpToLog (when the tag's log level is
 * VERBOSE).
 */
public class TimingLogger extends android.util.TimingLogger {

    public TimingLogger(String tag, String label) {
        super(tag, label);
    }
}
