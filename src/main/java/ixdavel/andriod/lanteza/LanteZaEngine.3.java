package ixdavel.andriod.lanteza;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LanteZaEngine {

    private Context ctx;
    private DatabaseInterface dbInter;


    // *****************************************************************
    // Upload inspection images to s3
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void uploadInspectionDetailsImagetos3(String inspectionId, String imgNames) {
        int orgID = dbInter.getOrgID();
        // Names are separated by ":::"; each upload failure is logged and the remaining images
        // still upload.
        String[] imgPathsArr = imgNames.split(":::");
        for (int i = 0; i < imgPathsArr.length; i++) {
            File file = new File(ctx.getExternalFilesDir(null) + ctx.getString(R.string.img_storage_inspection_dir), imgPathsArr[i]);
            try {
                // Key prefix is the root dir, then org_<orgID>/inspections/<inspectionId>, with
                // the image name as the file name.
                uploadToS3(ctx.getString(R.string.s3_root_img_dir)
                        + "/org_" + orgID
                        + "/inspections/" + inspectionId
                        , imgPathsArr[i], file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // *****************************************************************
    // Send welcome email to user in the background
    private void sendWelcomeEmailToUser(String email, String subject, String text) {


        // The thread pool lets this run alongside other AsyncTasks instead of waiting in the
        // serial queue.
        new sendWelcomeEmailToUser().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, email, subject, text);

    }


    // ****************************************************************
    // Clear all shared prefs files
    void clearAllSPs() {

        SharedPreferences.Editor prefsEdit = ctx.getSharedPreferences(ctx.getString(R.string.SPSettings), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit1 = ctx.getSharedPreferences(ctx.getString(R.string.SPTimeStamps), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit2 = ctx.getSharedPreferences(ctx.getString(R.string.SPPDFImages), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit3 = ctx.getSharedPreferences(ctx.getString(R.string.SPAppCount), Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor prefsEdit4 = ctx.getSharedPreferences(ctx.getString(R.string.SPInspectionTaskTS), Context.MODE_PRIVATE).edit();


        // apply writes each file in the background, so the cleared values are visible in memory at
        // once but may reach disk later.
        prefsEdit.clear();
        prefsEdit.apply();
        prefsEdit1.clear();
        prefsEdit1.apply();
        prefsEdit2.clear();
        prefsEdit2.apply();
        prefsEdit3.clear();
        prefsEdit3.apply();
        prefsEdit4.clear();
        prefsEdit4.apply();
    }

    // ****************************************************************
    // Create a PDF from images and PDF files
    @SuppressWarnings("deprecation")
    File generatePDF(String m_imgPDFPaths, String pdfPath) {

        PdfDocument pdfDocument = null;
        PdfDocument.PageInfo myPageInfo;
        PdfDocument.Page currentPage;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pdfDocument = new PdfDocument();
        } else {
            Toast.makeText(ctx, ctx.getString(R.string.version_pdf_issue), Toast.LENGTH_SHORT).show(); // version info
            return null;
        }

        String[] imagePaths = m_imgPDFPaths.split(":::");
        for (int i = 0; i < imagePaths.length; i++) {

            // The type is picked by a substring anywhere in the path, in all-lower or all-upper
            // case only; an entry matching neither branch adds no page.
            if (imagePaths[i].contains("jpeg") ||
                    imagePaths[i].contains("JPEG") ||
                    imagePaths[i].contains("JPG") ||
                    imagePaths[i].contains("jpg") ||
                    imagePaths[i].contains("png") ||
                    imagePaths[i].contains("PNG") ||
                    imagePaths[i].contains("bmp") ||
                    imagePaths[i].contains("BMP")) {

                Bitmap bm = resizeBitmap(imagePaths[i]);
                // Page size equals the bitmap size, so one pixel maps to one point.
                myPageInfo = new PdfDocument.PageInfo.Builder(bm.getWidth(), bm.getHeight(), (i + 1)).create();

                currentPage = pdfDocument.startPage(myPageInfo);
                if (currentPage != null) {
                    currentPage.getCanvas().drawBitmap(bm, 0, 0, null);
                    pdfDocument.finishPage(currentPage);
                }

            } else if (imagePaths[i].contains("pdf") ||
                    imagePaths[i].contains("PDF")) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    try {
                        File file = new File(imagePaths[i]);
                        ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

                        if (fileDescriptor == null) {
                            continue;
                        }

                        PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
                        int allPages = pdfRenderer.getPageCount();
                        Bitmap[] buffer = new Bitmap[allPages];
                        for (int j = 0; j < allPages; j++) {
                            PdfRenderer.Page page = pdfRenderer.openPage(j);

                            // Each page is rendered at its own size in points into an ARGB bitmap
                            // before being copied into the new document.
                            buffer[j] = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            page.render(buffer[j], null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            page.close();


                            myPageInfo = new PdfDocument.PageInfo.Builder(buffer[j].getWidth(), buffer[j].getHeight(), (j + 1)).create();

                            currentPage = pdfDocument.startPage(myPageInfo);
                            if (currentPage != null) {
                                currentPage.getCanvas().drawBitmap(buffer[j], 0, 0, null);
                                pdfDocument.finishPage(currentPage);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        pdfDocument.close();
                        return null;
                    }
                } else {
                    // A PDF entry before Lollipop aborts the whole document, not just that entry.
                    Toast.makeText(ctx, ctx.getString(R.string.version_pdf_upload_issue), Toast.LENGTH_SHORT).show(); // version info
                    return null;
                }
            }
        }
        // No file is written when no page was added; the caller gets null.
        if (pdfDocument.getPages().size() > 0) {
            File file = new File(pdfPath);
            try {
                pdfDocument.writeTo(new FileOutputStream(file));
                pdfDocument.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                pdfDocument.close();
                return null;
            }
        }
        return null;
    }


    // ****************************************************************
    // Returns the file path for a URI, some code is deprecated
    @SuppressWarnings("deprecation")
    String returnImagePathFromUri(Uri uri) {

        // Returns the file path on success, "error" on any exception, and "" when no row is found.
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            CursorLoader loader;
            Cursor cursor;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (checkDocumentExtractFromUri(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // A document id has the form "type:id", e.g. "image:42" gives "42"; an id with
                    // no colon throws and the method returns "error".
                    String id = documentId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=?";
                    String[] selectionArgs = {id};
                    cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                } else {
                    cursor = ctx.getContentResolver().query(uri, projection, null, null, null);
                }
            } else {
                loader = new CursorLoader(ctx, uri, projection, null, null, null);
                cursor = loader.loadInBackground();
            }

            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(projection[0]);
                String result = cursor.getString(column_index);
                cursor.close();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
        return "";
    }


    // ****************************************************************
    // Copy the content of a URI to a file named with its extension
    @SuppressWarnings("ResultOfMethodCallIgnored")
    String copyFromUri(Uri uri, String pathTocopy) {
        try {
            InputStream in = ctx.getContentResolver().openInputStream(uri);
            // The buffer is sized from available() and filled by one read call.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);

            String fileExt = getMimeType(uri);

            // The extension comes from getMimeType, e.g. "image/png" with "/x/doc" gives
            // "/x/doc.png".
            File destinationFile = new File(pathTocopy + "." + fileExt);
            FileOutputStream fos = new FileOutputStream(destinationFile);
            fos.write(buffer);

            return destinationFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // ****************************************************************
    // Checks whether the URI is a document URI
    private boolean checkDocumentExtractFromUri(Uri uri) {
        boolean value = false;
        try {
            // getDocumentId throws for a URI that is not a document URI, so the call is used only
            // as a test.
            DocumentsContract.getDocumentId(uri);
            value = true;
        } catch (Exception ignored) {
        }
        return value;
    }


    // ****************************************************************
    // Job scheduler with network constraint
    void scheduleJob(int jobSchedID) {

        ComponentName serviceComponent = new ComponentName(ctx, JobSchedulerService.class);
        // Scheduling again with the same jobSchedID replaces the pending job with that id.
        JobInfo.Builder builder = new JobInfo.Builder(jobSchedID, serviceComponent);

        // run after at least two minutes, once any network is available
        builder.setMinimumLatency(2 * 60 * 1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);

        JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        jobScheduler.schedule(builder.build());
    }


    // ************************************************************************
    // Set an alarm that will fire daily reminding users about DTS.
    void setDTSAlarm() {

        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.putExtra(ctx.getString(R.string.intent_show_dts_noti), true);
        // Request codes 777, 888 and 999 keep the DTS, SM and EM alarms apart; reusing one would
        // make the later alarm replace the earlier.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, 777, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String dts = dbInter.getOrgDTSReminderTime(); // starts with hh:mm
        // Requires hh:mm with two-digit fields, e.g. "07:30" gives hour 7 and minute 30; a shorter
        // or non-numeric value throws and no alarm is set.
        int hour = Integer.valueOf(dts.substring(0, 2));
        int min = Integer.valueOf(dts.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        // The first fire is always tomorrow, even if today's time is still ahead; seconds and
        // milliseconds are kept from now, e.g. at 10:15:42 with "07:30" it starts tomorrow at
        // 07:30:42.
        calendar.add(Calendar.DATE, 1);

        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }


    // ****************************************************************
    // Set daily alarms for the SM and EM reminder notifications
    void setSEMAlarm() {

        // SM reminder
        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.putExtra(ctx.getString(R.string.intent_show_sm_noti), true);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, 888, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String sem = dbInter.getOrgSMReminderTime(); // starts with hh:mm
        int semHour = Integer.valueOf(sem.substring(0, 2));
        int semMin = Integer.valueOf(sem.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar semHourCal = Calendar.getInstance(TimeZone.getDefault());
        semHourCal.set(Calendar.HOUR_OF_DAY, semHour);
        semHourCal.set(Calendar.MINUTE, semMin);
        semHourCal.add(Calendar.DATE, 1);


        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, semHourCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);


        // EM reminder
        AlarmManager alarmMgr1 = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent1 = new Intent(ctx, AlarmReceiver.class);
        intent1.putExtra(ctx.getString(R.string.intent_show_em_noti), true);
        PendingIntent alarmIntent1 = PendingIntent.getBroadcast(ctx, 999, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // get from db
        String eem = dbInter.getOrgEMReminderTime(); // starts with hh:mm
        int eemHour = Integer.valueOf(eem.substring(0, 2));
        int eemMin = Integer.valueOf(eem.substring(3, 5));

        // Start at the reminder time, from tomorrow
        Calendar eemHourCal = Calendar.getInstance(TimeZone.getDefault());
        eemHourCal.set(Calendar.HOUR_OF_DAY, eemHour);
        eemHourCal.set(Calendar.MINUTE, eemMin);
        eemHourCal.add(Calendar.DATE, 1);

        alarmMgr1.setRepeating(AlarmManager.RTC_WAKEUP, eemHourCal.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent1);

    }


    // ****************************************************************
    // Current time in UTC
    long getCurrentTimeInUTC() {
        // Epoch milliseconds do not depend on the zone, so the UTC calendar gives the same value
        // as System.currentTimeMillis().
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis();
    }


    // ****************************************************************
    // Start of the current date in UTC
    long getCurrentDateInUTC() {
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int month = mCalendar.get(Calendar.MONTH);
        int year = mCalendar.get(Calendar.YEAR);

        // This set leaves milliseconds as they were, hence the next line; e.g. 14:25:07.318 UTC on
        // a day becomes 00:00:00.000 UTC that day.
        mCalendar.set(year, month, day, 0, 0, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        return mCalendar.getTimeInMillis();
    }

    // *****************************************************
    // Sets a notification channel if required
    void createNotificationChannelIfRequired() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notifMgr = ctx.getSystemService(NotificationManager.class);
            // The id "M_CH_ID" must match the channel id used by the notification builders; the
            // channel is only created when absent.
            if(notifMgr.getNotificationChannel("M_CH_ID") == null){
                CharSequence name = ctx.getString(R.string.channel_name);
                String description = ctx.getString(R.string.channel_desc);
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel channel = new NotificationChannel("M_CH_ID", name, importance);
                channel.setDescription(description);
                notifMgr.createNotificationChannel(channel);
            }
        }
    }

    // ****************************************************************
    // Get mime type of the file from URI and return the extension type
    public String getMimeType(Uri uri) {

        String mimeType = "";

        // Content URIs take the extension from the resolver's MIME type; other URIs take it from
        // the path's file name.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = ctx.getContentResolver();
            mimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            mimeType = fileExtension;
        }

        return mimeType;
    }


    // **************************************************************************************
    // Set a due reminder on date
    // fires daily at 8:00 starting from the due date
    void createDueDaysAlarm(String aid, long dueDate, String aName, String vid, int reminderType) { // for services it is 0 else it is 1

        // int aiid from aid
        int aiid = dbInter.fetchAIIDFromReminderID(aid);


        DateFormat dateFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The best pattern reorders day, month and year for the device locale while keeping
            // the "d-MMM-yy" fields.
            dateFormat = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yy"));
        } else {
            dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        }


        // The locale only sets week rules; the time zone is still the default, so the alarm is at
        // 08:00 local time on the due date, with milliseconds kept from now.
        Calendar calendar = Calendar.getInstance(Locale.FRANCE);
        calendar.setTimeInMillis(dueDate);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);



        String dueDateInstr = dateFormat.format(calendar.getTimeInMillis());


        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);

        intent.putExtra("due date reminder", true);
        intent.putExtra("id", aiid);

        if (reminderType == 0)
            intent.putExtra("title", ctx.getString(R.string.service_reminder));
        else
            intent.putExtra("title", ctx.getString(R.string.renewal_reminder));

        // AA, BB and CC in the message resource are replaced by the reminder name, vehicle name
        // and formatted due date.
        intent.putExtra("msg", (ctx.getString(R.string.reminder_noti_msg)).replace("AA", aName).replace("BB", dbInter.getVehNameFromVehID(vid)).replace("CC", dueDateInstr));


        // The request code aiid keys this alarm per reminder; scheduling again for the same
        // reminder replaces its alarm and, through FLAG_UPDATE_CURRENT, its extras, rather than
        // adding a second alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, aiid, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // A due date already past makes the first alarm fire at once, then daily.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                alarmIntent);
    }

    // ****************************************************************
    // Cancel the due days reminder alarm
    void deleteDueDaysAlarm(String aid) {
        // id from aid
        int aiid = dbInter.fetchAIIDFromReminderID(aid);


        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ctx, AlarmReceiver.class);

        // Matching a PendingIntent ignores extras, so this extras-free intent with the same class
        // and request code aiid finds the one built in createDueDaysAlarm and cancels it.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(ctx, aiid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Cancelling the PendingIntent as well stops anything still holding it from firing it.
        alarmIntent.cancel();
        alarmMgr.cancel(alarmIntent);
    }

    // **************************************************************************************
    // Show the due ODO reminder notification
    void showReminderNotiForDueOdo(String aid, float dueOdo, String aName, String vid, int reminderType) {

        // id from aid
        int id = dbInter.fetchAIIDFromReminderID(aid);

        String title, unit;
        if (reminderType == 0)
            title = ctx.getString(R.string.service_reminder);
        else
            title = ctx.getString(R.string.renewal_reminder);

        String prefDisUnit = dbInter.getOrgDistance();

        // unit by primary meter: hours or distance
        if (dbInter.fetchPrimaryMeter(vid).equals(ctx.getString(R.string.hours_const))) {
            unit = ctx.getString(R.string.hr);
        } else {
            if (prefDisUnit.equals(ctx.getString(R.string.kilometers_const))) {
                unit = ctx.getString(R.string.kms_short_disp);
            } else {
                unit = ctx.getString(R.string.mi_short_disp);
            }
        }

        String msg = (ctx.getString(R.string.odo_reminder_noti_msg)).replace("AA", aName).replace("BB", dbInter.getVehNameFromVehID(vid)).replace("CC", dueOdo + " " + unit);

        createNotificationChannelIfRequired();

        NotificationCompat.Builder mBuilder;
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(ctx, "M_CH_ID")
                .setSmallIcon(R.mipmap.ic_launcher);

        Intent notificationIntent = new Intent(ctx, MainActivity.class);
        notificationIntent.putExtra("due odo reminder", true);

        // The request code is the reminder's id, so each reminder has its own tap action, usable
        // once.
        int mFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT;

        PendingIntent pi = PendingIntent.getActivity(ctx, id, notificationIntent, mFlag);

        mBuilder.setContentIntent(pi);
        mBuilder.setAutoCancel(true);

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(msg);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher));

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(msg);
        mBuilder.setStyle(bigTextStyle);
        // Using the reminder id as the notification id replaces any earlier notification for the
        // same reminder.
        notificationManager.notify(id, mBuilder.build());
    }
}
