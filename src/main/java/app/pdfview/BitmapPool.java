package app.pdfview;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public class BitmapPool {
	public final Object lock = new Object();
	public final PriorityQueue<i6.a_2> activeQueue;
	public final PriorityQueue<i6.a_2> reserveQueue;
	public final List<i6.a_2> bitmaps;

	/**
	 * This is a linear scan by equals, not by the comparator. It returns the first match, or null.
	 */
	public static i6.a_2 findBitmap(PriorityQueue<i6.a_2> reserveQueue, i6.a_2 testItem) {
		Iterator<i6.a_2> iterator = reserveQueue.iterator();

		while(iterator.hasNext()) {
			i6.a_2 item = iterator.next();
			if (item.equals(testItem)) {
				return item;
			}
		}

		return null;
	}

	public final void trim() {
		synchronized (this.lock) {
			// This evicts from reserveQueue first, and from activeQueue only once reserveQueue is
			// empty. Both loops stop one below 120, so 130 entries leave 119.
			while(this.activeQueue.size() + this.reserveQueue.size() >= 120 && !this.reserveQueue.isEmpty()) {
				i6.a_2 part = this.reserveQueue.poll();
				part.c.recycle();
			}

			while(this.activeQueue.size() + this.reserveQueue.size() >= 120 && !this.activeQueue.isEmpty()) {
				i6.a_2 part = this.activeQueue.poll();
				part.c.recycle();
			}
		}
	}

	public BitmapPool() {
		ByKeyComparator comparator = new ByKeyComparator();
		// 120 is only the initial capacity, not a bound.
		this.activeQueue = new PriorityQueue<>(120, comparator);
		this.reserveQueue = new PriorityQueue<>(120, comparator);
		this.bitmaps = new ArrayList<>();
	}

	/**
	 * Orders by f ascending, so poll removes the smallest f first. Equal values compare as 0 and
	 * leave their order to PriorityQueue.
	 */
	public class ByKeyComparator implements Comparator<i6.a_2> {

		@Override
		public int compare(i6.a_2 first, i6.a_2 second) {
			int firstOrder = first.f;
			int secondOrder = second.f;
			if (firstOrder == secondOrder) {
				return 0;
			} else {
				return firstOrder > secondOrder ? 1 : -1;
			}
		}

	}
}
