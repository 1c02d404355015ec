/*
 * Appends each traced event as a timestamped entry to a per-day text file in fileDir, named from
 * today's yyyyMMdd date plus a "_0" or "_1" suffix. Every write calls getFile to pick the target,
 * then opens, appends to and closes that file. getFile switches from "_0" to "_1" once the "_0"
 * file reaches 6 MiB or startNewLog has been called. The constructor also starts a background
 * thread that makes one pass over fileDir and deletes files whose date prefix is older than the
 * rolling window.
 */
package com.prirator.support.v1.diagnostics;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FileTraceListener implements TraceListener {

    private String fileDir;
    /**
     * Default retention in days; the constructor overwrites it.
     */
    private int fileRollingDays = 7;
    private String currentFileName;
    /**
     * When true, getFile returns the "_1" file instead of "_0". Only this class sets it, and only
     * ever to true, so once set it stays set.
     */
    private boolean ifStartNewLog = false;
    private static final String STRING_EMPTY = "";

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes, the size at which "_0" gives way to "_1".
     */
    private static final int LOG_MAX_SIZE = 6 * 1024 * 1024;
    
    public void setRollingDays(int days) {
        fileRollingDays = days;
    }

    /**
     * 构造函数
     * @param fileDir 输出日志文件路径
     * @param fileRollingDays 输出日志文件生命周期（天）
     */
    public FileTraceListener(String fileDir, int fileRollingDays) {
        this.fileDir = fileDir;
        this.fileRollingDays = fileRollingDays;
        // The thread starts itself in its own constructor and no reference is kept; it runs a
        // single cleanup pass and then ends.
        new LogCollectorThread("LogCollector");
    }

    private static final SimpleDateFormat nowFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Each entry is CRLF, then "level yyyy-MM-dd HH:mm:ss tag msg", then CRLF, so entries are
     * separated by a blank line. An IOException is printed and that entry is lost.
     */
    private void writeLog(int level, String tag, String msg) {
        File f = getFile();
        if (f == null)
            return;

        try {
            FileWriter fileWriter = new FileWriter(f, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            Date now = new Date();

            bufferedWriter.append("\r\n");
            bufferedWriter.append(level + " " + nowFormat.format(now) + " " + tag + " " + msg);
            bufferedWriter.append("\r\n");
            bufferedWriter.flush();
            bufferedWriter.close();

            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取和检查当前输出文件
     */
    private final File getFile() {
        // An empty directory string disables file output, because writeLog returns when it gets
        // null.
        if (STRING_EMPTY.equals(fileDir)) {
            return null;
        }
        // currentFileName always records the "_0" name for today, e.g. dir + separator + yyyyMMdd
        // + "_0.txt", even when a "_1" file is returned.
        currentFileName = fileDir + File.separator + getCurrTimeDir() + "_0.txt";
        File f = new File(currentFileName);

        if (false == f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            if (false == ifStartNewLog) {
                // Example: "_0" holds 6,291,456 bytes, so the flag is set and the recursive call
                // takes the else branch below, returning the "_1" file.
                if (f.length() >= LOG_MAX_SIZE) {
                    ifStartNewLog = true;
                    f = getFile();
                }
            } else {
                // getFileNameLastCount reads the digits between the last "_" and the last "." of
                // the "_0" name, so this is always count 0 + 1 = 1.
                f = new File(fileDir + File.separator + getCurrTimeDir() + "_"
                        + (getFileNameLastCount(currentFileName) + 1) + ".txt");
            }
        }

        return f;
    }

    public void startNewLog() {
        ifStartNewLog = true;
    }

    /**
     * 跟踪事件，写入日志文件
     */
    @Override
    public void traceEvent(Trace trace, int level, String tag, Object msg) {
        // A null msg throws NullPointerException here.
        writeLog(level, tag, msg.toString());
    }

    public static String getCurrTimeDir() {
        return sdf.format(new Date());
    }

    public static String getFileNameCreateDate(String fileName) {
        // "yyyyMMdd_1.txt" yields "yyyyMMdd". A name with no "_" makes lastIndexOf return -1, so
        // substring throws and the cleanup pass stops.
        return fileName.substring(0, fileName.lastIndexOf("_"));
    }

    public static int getFileNameLastCount(String fileName) {
        // "yyyyMMdd_3.txt" yields 3. Non-digit text throws NumberFormatException.
        return Integer.parseInt(fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf(".")));
    }

    public class LogCollectorThread extends Thread {

        public LogCollectorThread(String name) {
            this.setName(name);
            this.start();
        }

        @Override
        public void run() {
            try {
                // Any exception, such as a file name without "_", ends the whole pass silently and
                // leaves the remaining files unchecked.
                handleLog();
            } catch (Exception e) {
                return;
            }
        }

        private void handleLog() {
            File dirFile = new File(fileDir);
            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                for (File file : files) {
                    String createDate = getFileNameCreateDate(file.getName());
                    if (canDeleteSDLog(createDate)) {
                        file.delete();
                    }
                }
            }
        }

        public boolean canDeleteSDLog(String fileCreateTime) {
            Calendar ca = Calendar.getInstance();
            // With 7 days at 10:00 now, the cutoff is 10:00 seven days ago. A file dated that day
            // parses to midnight, falls before the cutoff and is deleted, while one dated six days
            // ago is kept.
            ca.add(Calendar.DAY_OF_MONTH, -(fileRollingDays));
            Date todaysMinus7Date = ca.getTime();
            try {
                Date fileCreateDate = sdf.parse(fileCreateTime);
                if (fileCreateDate.before(todaysMinus7Date)) {
                    return true;
                }
            } catch (ParseException e) {
                // Names whose prefix doesn't parse as a date are never deleted.
                return false;
            }

            return false;
        }
    }
}
