/*
 * Mutable holder for the update row: two flags and two texts that AppUpdateAdapter reads when
 * binding. The flags start false and the texts start null, which the binder shows as hidden views.
 * The setters do no change checks, so the caller must notify the adapter itself, as
 * AppUpdateAdapter's setters do.
 */
package app.listitems;

public class AppUpdateState {
    private boolean available;
    private boolean inProgress;
    private String versionText;
    private String updateMessage;

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getVersionText() {
        return versionText;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setVersionText(String versionText) {
        this.versionText = versionText;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }
}
