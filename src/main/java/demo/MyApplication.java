/*
 * Runs the VelvaTraApplication startup in onCreate first, then logs an init line.
 */
package demo;

import com.velvatra.VelvaTraApplication;

public class MyApplication extends VelvaTraApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("===appinit===");
    }
}
