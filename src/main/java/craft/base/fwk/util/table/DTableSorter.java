package craft.base.fwk.util.table;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A SortedTableMap that does "delayed" sorting.
 *
 * This class uses a java.util.Timer to put off re-sorting the table contents
 * while the model keeps changing.
 */
public class DTableSorter extends SortedTableMap {
	/** True if we've deferred a sort(..) call and want to complete it */
	private boolean deferPending = false;
	/** True if there is a sort(..) call which is just waiting to be executed */
	private boolean sortPending = false;

	private JComponent componentToPaint;

	/**
	 * The current time is measured in milliseconds.
	 */
	private long timeLastUpdated = getNow();

	private final long minimumSortDelayTime = 300L;
	private final long checkDelayTime = 1000L;
	/**
	 * After 25 reschedules the sort runs even if updates keep arriving, so a busy model cannot
	 * starve it.
	 */
	private final int maximumDeferrals = 25;

	private int deferrals = 0;
	/**
	 * custom Timer to handle fired timer events.
	 */
	private Timer myTimer;

	/**
	 * custom TimerTask that performs the deferred sort
	 */
	class DS extends TimerTask {
		/**
		 * A sort only runs once 300 ms have passed with no update; otherwise it is checked again
		 * every 1000 ms.
		 */
		public void run() {
			synchronized (DTableSorter.this) {
				if (!sortPending) {
					if (deferrals > maximumDeferrals) {
						sortPending = true;
						timerSort();
					} else if (getTimeSinceLastUpdate() < minimumSortDelayTime) {
						deferrals++;

						myTimer.schedule(new DS(), checkDelayTime);
					} else {
						sortPending = true;
						timerSort();
					}
				}
			}
		}
		private void timerSort() {
			// The sort and repaint are handed to the Swing event thread, because the timer thread
			// must not touch the component.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					synchronized (DTableSorter.this) {
						if (sortPending) {
							sortPending = false;
							deferPending = false;
							deferrals = 0;
							sort();
							componentToPaint.repaint();

							// Cancelling the timer ends its daemon thread; a new one is created on
							// the next deferral.
							if (myTimer != null) {
								myTimer.cancel();
								myTimer = null;
							}
						}
					}
				}
			});
		}
	}

	protected void modelChanged() {
		synchronized (this) {
			if (model == null) {
				// The row map is rebuilt as the identity mapping, for example [0,1,2] for three
				// rows, before it is sorted again.
				rowMap = new int[0];
			} else {
				if (model == null) {
					this.rowMap = new int[0];
				} else {
					this.rowMap = new int[model.getRowCount()];
					for (int i = 0; i < rowMap.length; i++)
						rowMap[i] = i;
				}

				if (!updateInProgress) {
					deferSort(minimumSortDelayTime);
				}
			}
			timeLastUpdated = getNow();
		}
	}

	private void deferSort(long deferralTime) {

		if (!deferPending) {
			// If the model has been quiet long enough, the sort runs at once without a timer.
			if (getTimeSinceLastUpdate() > minimumSortDelayTime) {
				sort();
				return;
			}

			deferPending = true;

			if (myTimer == null)
				myTimer = new Timer(true);
			myTimer.schedule(new DS(), deferralTime);
		}
	}

	private long getTimeSinceLastUpdate() {
		return getNow() - timeLastUpdated;
	}

	private long getNow() {
		return new Date().getTime();
	}

	public DTableSorter(JComponent aNewComponentToPaint) {
		super();
		componentToPaint = aNewComponentToPaint;
	}
}
