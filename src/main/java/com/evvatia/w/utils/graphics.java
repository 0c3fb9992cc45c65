/*
 * Turns image files into JPEG bytes for upload and bitmaps into snapshot files, with EXIF
 * orientation helpers. createUploadablePhoto decodes the file and scales it so its longer side is
 * 1500 px. It then rotates it through bitmapNeedsRotating and rotateBitmap, writes it as JPEG to a
 * scratch file, copies the GPS tags back, reads the bytes and deletes the file. Both public
 * builders report failure by returning null instead of throwing.
 */
package com.evvatia.w.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class graphics
{
       public static byte[] createUploadablePhoto(Context mContext, String File)
       {
         Bitmap bitmap;
        byte[] byteArray = {};
         try {
             // The finally block closes the stream even if decoding throws; an unopenable or
             // undecodable file yields null at once.
             FileInputStream in = new FileInputStream(new File(File));
             try {
                 bitmap = BitmapFactory.decodeStream(in);
             } finally {
                 in.close();
             }
             if (bitmap==null) return null;
         }catch(Exception e){
            return null;
         }
         try {
            Bitmap resizedBitmap = null;
            ExifInterface exif = null;
            String lat = null;
            String latref = null;
            String longit = null;
            String longitef = null;
            try {
                exif = new ExifInterface(File);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The longer side becomes 1500 and the other follows the aspect ratio, so small
                // images are enlarged too. 3000x2000 gives ratio 0.667 and 1500x1000, 2000x3000
                // takes the else branch and gives 1000x1500, and a square becomes 1500x1500.
                int newWidth = 1500;
                int newHeight = 1500;
                if (width > height) {
                    float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                    newHeight = Math.round(newWidth * ratio);
                } else {
                    float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                    newWidth = Math.round(newHeight * ratio);
                }
                resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
                if (graphics.bitmapNeedsRotating(exif)) {
                    resizedBitmap = graphics.rotateBitmap(resizedBitmap, exif);
                }

                // createScaledBitmap may return the source itself when sizes match, so the
                // original is recycled only when it is a separate object.
                if (resizedBitmap != bitmap) bitmap.recycle();
                bitmap = null;
                // The bitmap carries no EXIF into the new JPEG, so the GPS tags are read here and
                // written back after compression.
                lat = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                latref = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                longit = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                longitef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            }catch(IOException e){
                // EXIF unreadable: upload the original, unscaled bitmap
                resizedBitmap = bitmap;
            }
            FileOutputStream out = null;
            File fot;
             // From Android 10 the scratch file sits in the app's own external files folder,
             // otherwise in the shared external storage root. Each call writes and deletes the
             // same name, so calls must not overlap.
             if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
                 fot = new File(mContext.getExternalFilesDir("jpeg"), "/whymprouting.jpg");
             else
                 fot = new File(Environment.getExternalStorageDirectory().toString(),"/whymprouting.jpg");

             out = new FileOutputStream(fot, false);
             try {
                 // Quality 80 of 100; the stream is closed even if compression throws.
                 resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
             } finally {
                 out.close();
             }
              resizedBitmap.recycle();
              try {
                  // GPS is copied only when a latitude reference was read, which never happens
                  // after the EXIF read failed. Errors here are swallowed, so the photo still
                  // uploads without location.
                  if(latref!=null&&!latref.equals("")) {
                      exif = new ExifInterface(fot.getAbsolutePath());
                      exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
                      exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latref);
                      exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longit);
                      exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitef);
                      exif.saveAttributes();
                  }
              }catch(Exception e){}
              byteArray = FileUtils.readFileToByteArray(fot);
              fot.delete();
         } catch (Exception e) {
             return null;
         }

          return byteArray;
   }

    /**
     * Writes the bitmap's bytes to a file named after time, overwriting an earlier file with the
     * same value. Open or write failures return null, but a failed close is only logged and the
     * file is still returned.
     */
    public static File createMapSnapshotFile(Context mContext, Bitmap map, long time){
        File file = null;
        try{
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
                file = new File(mContext.getExternalFilesDir("jpeg"), "/"+time+".jpg");
            else
                file = new File(Environment.getExternalStorageDirectory().toString(),"/"+time+".jpg");

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                byte[] img = Utils.bitmapToBytes(map);
                fos.write(img);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                            try {
                                if (fos != null) {
                              fos.close();
                        }
                        } catch (IOException e) {
                    e.printStackTrace();
                }
            }
       }catch(Exception e){return null;}
         return file;
   }

    public static boolean bitmapNeedsRotating(ExifInterface exif) {

        // A missing tag gives the default 0, which differs from ORIENTATION_NORMAL and returns
        // true; rotateBitmap then hands the bitmap back unchanged.
        return  exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) != ExifInterface.ORIENTATION_NORMAL;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, ExifInterface exif) {
        return rotateBitmap(bitmap, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    /**
     * On success the input is recycled and a new bitmap returned. Unknown orientations and
     * out-of-memory return the input still usable, so callers can't assume a new object.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                // Rotating 180 and then mirroring left to right equals a top-to-bottom flip.
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return bitmap;
        }
        try {
            Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();

            return bmRotated;
        }
        catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
}
