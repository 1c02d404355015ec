/*
 * Keeps a process-wide list of registrations, each of which can be observed through Observable
 * listeners. Builder.build creates a registration, and the constructor adds it to the static list,
 * where it stays until unregister is called. The registration gets a Progress from the builder's
 * factory or, when none was set, from the shared default factory. Build then starts
 * BackgroundService with an intent that has no action, so the service goes straight to runTask.
 * The default factory is static, so each build without a factory points it at the newest
 * registration, and every DefaultProgress it made then notifies that registration's listeners.
 */
package sunset.gitcore.background;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.observable.Observable;

/**
 * Registration of a {@link Task} run through the
 * service {@link BackgroundService}.
 *
 */
public final class BackgroundTaskRegistration implements Observable {

    static ProgressFactory defaultFactory = new DefaultProgressFactory();

    /**
     * Package-private so DefaultProgress can iterate it directly; as an ArrayList it accepts the
     * same listener twice, and removeListener drops only the first occurrence.
     */
    ArrayList<Observable.Listener> listeners = new ArrayList<>();

    private Progress progress;
    private Context context;

    private BackgroundTaskRegistration(Context context) {
        this.context = context;
        // The registration becomes visible through getRegistrations as soon as it is constructed,
        // before build assigns its progress.
        registrations.add(this);
    }


    @Override
    public void addListener(Observable.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Observable.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Removes this registration from the list of registrations.
     */
    public void unregister() {
        // The class does not override equals, so this removes by identity and does nothing if the
        // registration was already removed.
        registrations.remove(this);
    }

    private static ArrayList<BackgroundTaskRegistration> registrations = new ArrayList<>();

    public static List<BackgroundTaskRegistration> getRegistrations() {
        // Returns the live static list, so changes made by callers affect the registry itself.
        return registrations;
    }

    public static class Builder {
        private Context context;
        private ProgressFactory factory;
        private Task job;

        public Builder(Context c) {
            context = c;
        }

        public void setJob(Class<? extends Task> job) {

        }

        public void setFactory(ProgressFactory factory) {
            this.factory = factory;
        }


        public BackgroundTaskRegistration build() {
            BackgroundTaskRegistration registration = new BackgroundTaskRegistration(context);
            if (factory != null) {
                registration.progress = factory.createProgress(job);
            } else {
                ((DefaultProgressFactory) defaultFactory).registration = registration;
                registration.progress = defaultFactory.createProgress(job);
            }

            Intent start = new Intent(context, BackgroundService.class);

            context.startService(start);
            return registration;
        }
    }
}
