/*
 * Keeps rendered PagePart objects in two priority queues ordered by cache order and guards them
 * with one lock object. trim frees bitmaps from reserveQueue first and only then from activeQueue,
 * until the combined count drops below 120 or both queues are empty. findBitmap does a linear
 * equality search and takes no lock.
 */
package app.pdfview;

import com.github.barteksc.pdfviewer.model.PagePart;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

public class BitmapPool {
	public final Object lock = new Object();
	public final PriorityQueue<PagePart> activeQueue;
	public final PriorityQueue<PagePart> reserveQueue;
	public final List<PagePart> bitmaps;

	/**
	 * Iterates in the queue's internal order, not priority order, and returns the first equal
	 * part, or null if none is equal.
	 */
	public static PagePart findBitmap(PriorityQueue<PagePart> reserveQueue, PagePart testItem) {
		Iterator<PagePart> iterator = reserveQueue.iterator();

		while(iterator.hasNext()) {
			PagePart item = iterator.next();
			if (item.equals(testItem)) {
				return item;
			}
		}

		return null;
	}

	public final void trim() {
		synchronized (this.lock) {
			// For example, with 125 parts of which 3 are in reserve, it polls and recycles those 3
			// (leaving 122), and the next loop then removes 3 active parts, leaving 119.
			while(this.activeQueue.size() + this.reserveQueue.size() >= 120 && !this.reserveQueue.isEmpty()) {
				PagePart part = this.reserveQueue.poll();
				part.getRenderedBitmap().recycle();
			}

			while(this.activeQueue.size() + this.reserveQueue.size() >= 120 && !this.activeQueue.isEmpty()) {
				PagePart part = this.activeQueue.poll();
				part.getRenderedBitmap().recycle();
			}
		}
	}

	public BitmapPool() {
		ByKeyComparator comparator = new ByKeyComparator();
		this.activeQueue = new PriorityQueue<>(120, comparator);
		this.reserveQueue = new PriorityQueue<>(120, comparator);
		this.bitmaps = new ArrayList<>();
	}

	/**
	 * Orders parts by ascending cache order, so poll returns the part with the smallest cache
	 * order and trim frees those first.
	 */
	public class ByKeyComparator implements Comparator<PagePart> {

		@Override
		public int compare(PagePart first, PagePart second) {
			int firstOrder = first.getCacheOrder();
			int secondOrder = second.getCacheOrder();
			if (firstOrder == secondOrder) {
				return 0;
			} else {
				return firstOrder > secondOrder ? 1 : -1;
			}
		}

	}
}
