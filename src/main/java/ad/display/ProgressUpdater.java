/*
 * Runnable that writes one progress value and two time strings into a ProgressBarView; since it
 * changes views, it is meant to run on the UI thread.
 */
package ad.display;

public final class ProgressUpdater implements Runnable {

    public final ProgressBarView view;
    public final boolean hasProgress;
    public final int progress;
    public final String elapsedText;
    public final String remainingText;

    public ProgressUpdater(ProgressBarView view, int progress, String elapsedText, String remainingText) {

        super();
        this.view = view;
        // This constructor always sets hasProgress, so run always updates the seek bar.
        hasProgress = true;
        this.progress = progress;
        this.elapsedText = elapsedText;
        this.remainingText = remainingText;
    }

    @Override
    public final void run() {

        if (hasProgress) {
            view.seekBar.setProgress(progress);
        }

        view.elapsedTimeView.setText(elapsedText);
        view.remainingTimeView.setText(remainingText);
    }
}
