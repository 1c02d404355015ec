/*
 * Lets a task set and read its percent and signal completion.
 */
package sunset.gitcore.background;

public interface Progress {
    public void setPercent(int percent);
    public int getPercent();
    public void complete();
}
