/*
 * Thread event object that locks on its own monitor. In manual-reset mode, signal() leaves the
 * state SIGNALLED until reset(); in auto-reset mode, one returning waiter consumes it. pulse()
 * wakes the current waiters without leaving the event set. close() sets ABANDONED, and nothing
 * clears it, so later signal, pulse and reset calls return false and waits return ABANDONED at
 * once. The state and m_bWaitSetState are read and written only inside synchronized methods, and
 * waitForSignal returns one of the four int constants.
 */
package craft.base.fwk.util;

public final class SignalledEvent {
	public final static int FAILED = 0;

	public final static int ABANDONED = 1;

	public final static int SIGNALLED = 2;

	public final static int TIMEDOUT = 4;

	private int m_nState = FAILED;

	/**
	 * When true, the waiter returning from waitForSignal puts the state back to FAILED; this is
	 * how auto-reset consumes a single signal.
	 */
	private boolean m_bWaitSetState = false;

	private boolean m_bManualReset = false;

	// This is a debug variable
	private String m_strDebug;

	// Debug event variables

	private static int gnInstCnt = 1;

	/**
	 * Shared by all instances; when true, every operation prints a trace line tagged with
	 * m_strDebug.
	 */
	public static boolean logEvents = false;

	public SignalledEvent() {
		this(Integer.toString(nextInstCnt()), false, false);
	}

	private SignalledEvent(String strDebug) {
		this(strDebug, false, false);
	}

	public SignalledEvent(String strDebug, boolean bManualReset, boolean bInitStateSignalled) {
		this(bManualReset, bInitStateSignalled);
		// Replaces the counter-based tag that the delegated constructor has just set.
		m_strDebug = strDebug;
	}

	public SignalledEvent(boolean bManualReset, boolean bInitStateSignalled) {
		m_bManualReset = bManualReset;
		m_bWaitSetState = false;
		if (bInitStateSignalled) {
			// An auto-reset event created signalled is consumed by its first waiter, while a
			// manual-reset one stays signalled.
			m_bWaitSetState = !m_bManualReset;
			state(SIGNALLED);
		} else {
			state(FAILED);
		}
		m_strDebug = Integer.toString(nextInstCnt());
	}

	public synchronized void close() {
		state(ABANDONED);
		// Wakes every waiter so that each sees ABANDONED once its wait returns.
		notifyAll();
	}

	public static void logEvents() {
		logEvents = !logEvents;
	}

	private static synchronized int nextInstCnt() {
		int nNextCnt = gnInstCnt++;
		return nNextCnt;
	}

	public synchronized boolean pulse() {
		boolean bOk = state() != ABANDONED;

		if (bOk) {
			m_bWaitSetState = false;
			state(SIGNALLED);

			if (m_bManualReset) {
				if (logEvents) {
					System.out.println("<" + m_strDebug + "> pulse()<notifyAll()> \n");
				}

				notifyAll();
			} else {
				if (logEvents) {
					System.out.println("<" + m_strDebug + "> pulse()<notify()> \n");
				}

				notify();
			}

			// The state goes back to FAILED before the lock is released, so woken waiters resume
			// only after this and later callers block; a pulse with no waiter has no lasting
			// effect.
			state(FAILED);
		}
		return bOk;
	}

	public synchronized boolean reset() {
		boolean bOk = state() != ABANDONED;

		if (bOk) {
			if (logEvents) {
				System.out.println("<" + m_strDebug + "> reset()\n");
			}

			m_bWaitSetState = false;
			state(FAILED);
		}
		return bOk;
	}

	private static long roundNextMillis(long lMillis, int nNanos) throws IllegalArgumentException {
		if (nNanos < 0 && nNanos > 999999) {
			throw new IllegalArgumentException();
		}

		// Rounds up to a whole millisecond whenever nanoseconds are given: (5, 1) gives 6, (5, 0)
		// gives 5 and (0, 0) gives 0.
		long lNextMillis = lMillis;

		if (nNanos > 0) {
			lNextMillis += 1;
		}
		return lNextMillis;
	}

	public synchronized boolean signal() {
		boolean bOk = state() != ABANDONED;

		if (bOk) {
			m_bWaitSetState = false;
			state(SIGNALLED);

			if (m_bManualReset) {
				if (logEvents) {
					System.out.println("<" + m_strDebug + "> signal()<notifyAll()> " + toString(state()) + "\n");
				}

				notifyAll();
			} else {
				if (logEvents) {
					System.out.println("<" + m_strDebug + "> signal()<notify()> " + toString(state()) + "\n");
				}

				// If no thread is waiting, the state stays SIGNALLED, so the next waitForSignal
				// returns at once and resets it.
				m_bWaitSetState = true;

				notify();
			}
		}
		return bOk;
	}

	private int state() {
		return m_nState;
	}

	private void state(int nState) {
		m_nState = nState;
	}

	@Override
	public String toString() {
		return toString(state());
	}

	private String toString(int nState) {
		String strState = null;

		// Any other value leaves strState null, which gives "State->null".
		switch (nState) {
		case FAILED:
			strState = "Failed";
			break;
		case ABANDONED:
			strState = "Abandoned";
			break;
		case SIGNALLED:
			strState = "Signalled";
			break;
		case TIMEDOUT:
			strState = "Timedout";
			break;
		}
		return "SignalledEvent: " + "State->" + strState;
	}

	public synchronized int waitForSignal() throws InterruptedException {
		int nState = state();

		if (logEvents) {
			System.out.println("<" + m_strDebug + "> Entering waitForSignal() " + toString(nState) + "\n");
		}

		if (nState != ABANDONED) {
			try {
				if (nState != SIGNALLED) {
					// Any return from wait() is counted as SIGNALLED; only the ABANDONED check
					// below overrides it, and InterruptedException propagates to the caller.
					wait();
					nState = SIGNALLED;
				}
			} catch (IllegalArgumentException oIllArgEx) {
				nState = FAILED;
			}

			if (state() == ABANDONED) {
				nState = ABANDONED;
			} else if (m_bWaitSetState) {
				state(FAILED);
			}
		}

		if (logEvents) {
			System.out.println("<" + m_strDebug + "> Leaving waitForSignal() " + toString(nState) + "\n");
		}
		return nState;
	}

	public synchronized int waitForSignal(final long lTimeout) throws InterruptedException {
		return waitForSignal(lTimeout, 0);
	}

	public synchronized int waitForSignal(final long lTimeout, final int nNanos) throws InterruptedException {
		int nState = state();

		long lTimeWaiting = 0;
		if (logEvents) {
			System.out.println("<" + m_strDebug + "> Entering waitForSignal(lTimeout = " + Long.toString(lTimeout)
					+ ",nNanos = " + Integer.toString(nNanos) + ") " + toString(nState) + "\n");
		}

		if (nState != ABANDONED) {
			long lRoundedTimeout = roundNextMillis(lTimeout, nNanos);

			// A zero timeout only polls, because wait(0, 0) would block with no limit.
			if (lRoundedTimeout == 0) {
				if (nState != SIGNALLED) {
					nState = TIMEDOUT;
				}
			} else if (nState != SIGNALLED) {
				try {
					long lPreWaitTime = System.currentTimeMillis();
					wait(lTimeout, nNanos);
					long lPostWaitTime = System.currentTimeMillis();

					long lDeltaTime = lPostWaitTime - lPreWaitTime;
					nState = SIGNALLED;

					// TIMEDOUT needs both a state other than SIGNALLED and a measured wait that
					// reached the rounded timeout. For example, with a timeout of 100 and a pulse
					// after 40 ms, the state is FAILED but 40 < 100, so the result is SIGNALLED.
					if (state() != SIGNALLED && lDeltaTime >= lRoundedTimeout) {
						nState = TIMEDOUT;
					}
					lTimeWaiting = lDeltaTime;
				} catch (IllegalArgumentException oIllArgEx) {
					// For example, a timeout of -1 rounds to -1 rather than 0, wait throws
					// IllegalArgumentException, and the call returns FAILED.
					nState = FAILED;
				}
			}
			if (state() == ABANDONED) {
				nState = ABANDONED;
			} else if (m_bWaitSetState) {
				state(FAILED);
			}
		}

		if (logEvents) {
			System.out.println("<" + m_strDebug + "> Leaving waitForSignal(lTimeout = " + Long.toString(lTimeout)
					+ ",nNanos = " + Integer.toString(nNanos) + ") " + "Time waiting = "
					+ Long.toString(lTimeWaiting) + " msec - " + toString(nState) + "\n");
		}
		return nState;
	}
}
