/*
 * Orders values of many unrelated types through one Comparator. The integer kind fixed at
 * construction picks which branch casts and compares the two arguments. Each branch casts both
 * arguments to its own type, so a comparator must only get elements of the type its kind expects,
 * or a ClassCastException follows. The candidate-list branch builds more instances with other
 * kinds to pick each list's best element, so kinds call into one another. Some branches sort
 * ascending and others descending by swapping the operands.
 */
package app.dispatch

import android.util.Size
import androidx.camera.core.impl.Config
import androidx.compose.ui.node.LayoutNode
import composition.LocatedEntry
import encoding.TextEncoding
import naming.NameIndex
import ordering.ActiveCompareChain
import ordering.CompareChain
import priority.PriorityList
import selection.CandidateSelector
import stats.SlidingStatistic
import timeline.EventMerger
import timeline.TimedEvent
import java.io.File
import java.util.Collections
import java.util.Comparator
import kotlin.math.sign
import kotlin.jvm.internal.Intrinsics

// Comparator whose ordering is picked by [kind]; each branch compares one kind of element.
class SortingComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {

        when (kind) {
            0 -> {
                val l1 = p1 as Size
                val l2 = p2 as Size
                // Areas are multiplied as Long so large sizes do not overflow Int, and sign folds
                // the difference to -1, 0 or 1. For 1920x1080 against 1280x720 the difference is
                // 2073600 minus 921600, which is positive, so the result is 1.
                return (l1.width.toLong() * l1.height - l2.width.toLong() * l2.height).sign
            }
            1 -> {
                val l1 = p1 as Config.a_2
                val l2 = p2 as Config.a_2
                val sharedComparator = androidx.camera.core.impl.U_2.F
                // Ascending by the value each element's b() returns.
                return l1.b().compareTo(l2.b())
            }
            2 -> {
                val l1 = p1 as LocatedEntry
                val l2 = p2 as LocatedEntry
                val runtimeDefaults = androidx.compose.runtime.c_2.a
                // Ascending by location; Intrinsics.compare yields only -1, 0 or 1.
                return Intrinsics.compare(l1.location, l2.location)
            }
            3 -> {

                val l1 = p1 as LayoutNode
                val l2 = p2 as LayoutNode
                val companion = LayoutNode.f0

                val z1 = l1.W.o.V
                val z2 = l2.W.o.V
                // Nodes are ordered by the V value reached through W.o, and z() decides only when
                // those V values are equal.
                return if (z1 == z2) {
                    Intrinsics.compare(l1.z(), l2.z())
                } else {
                    z1.compareTo(z2)
                }
            }
            4 -> {

                val l1 = p1 as Pair<Number, Number>
                val l2 = p2 as Pair<Number, Number>

                // Each pair is ranked by its span, second minus first after truncation to Int. (2,
                // 7) has span 5 and sorts after (4, 6) with span 2, since 5 - 2 is positive.
                val aInt1 = l1.second.toInt() - l1.first.toInt()
                val aInt2 = l2.second.toInt() - l2.first.toInt()
                return aInt1 - aInt2

            }
            5 -> {
                val l1 = p1 as ByteArray
                val l2 = p2 as ByteArray
                // Shorter arrays sort first whatever their content, so only equal-length arrays
                // reach the byte loop.
                if (l1.size != l2.size) return l1.size - l2.size;

                for (i in l1.indices) {
                    // Bytes are signed, so 0x80 reads as -128 and sorts below 0x01; the first
                    // differing position decides.
                    if (l1[i] != l2[i]) return l1[i] - l2[i];
                }
                // No bytes are different, the 2 arrays are the same
                return 0;
            }
            6 -> {
                val l1 = p1 as androidx.media3.common.a_2
                val l2 = p2 as androidx.media3.common.a_2
                // Operands are swapped, so larger i values sort first.
                return l2.i - l1.i
            }
            7 -> {
                val integer1 = p1 as Int
                val integer2 = p2 as Int
                val indexOrdering = CandidateSelector.indexOrdering
                // -1 sorts before every other value and two -1s tie, so [3, -1, 1] sorts to [-1,
                // 1, 3].
                return if (integer1 == -1) {
                    if (integer2 != -1) {
                        -1
                    } else {
                        0
                    }
                } else if (integer2 == -1) {
                    1
                } else {
                    integer1 - integer2
                }
            }
            8 -> {
                val integer1 = p1 as Int
                val integer2 = p2 as Int
                val indexOrdering = CandidateSelector.indexOrdering
                // Every pair ties, so a stable sort keeps the input order.
                return 0
            }
            9 -> {
                val l1 = p1 as List<CandidateSelector.CandidateGroup>
                val l2 = p2 as List<CandidateSelector.CandidateGroup>
                // Only the first group in each list is compared, so both lists must be non-empty
                // or indexing throws.
                return l1[0].rank.compareTo(l2[0].rank)
            }
            10 -> {
                val l1 = p1 as List<CandidateSelector.ScoredCandidate>
                val l2 = p2 as List<CandidateSelector.ScoredCandidate>
                // Each list is represented by its largest element under the candidates' natural
                // order; Collections.max throws NoSuchElementException on an empty list.
                return Collections.max(l1).compareTo(Collections.max(l2))
            }
            11 -> {
                val l1 = p1 as List<CandidateSelector.RatedCandidate>
                val l2 = p2 as List<CandidateSelector.RatedCandidate>

                // Best quality first, then list size, then best preference
                val chain = CompareChain.ACTIVE
                // Kinds 13 and 14 both compare by quality, so each list's best element is its
                // highest-quality one; kind 15 then compares those two, also by quality.
                val best1 = Collections.max(l1, SortingComparator(13))
                val best2 = Collections.max(l2, SortingComparator(14))
                val byQuality = SortingComparator(15)
                // On a quality tie the longer list sorts later, and the last step picks each
                // list's best by preference with kinds 16 and 17, comparing them with 18.
                return ActiveCompareChain.classify(byQuality.compare(best1, best2))
                    .compareInts(l1.size, l2.size)
                    .compareWith(
                        Collections.max(l1, SortingComparator(16)),
                        Collections.max(l2, SortingComparator(17)),
                        SortingComparator(18)
                    ).result()
            }
            12 -> {
                val l1 = p1 as List<CandidateSelector.OrderedCandidate>
                val l2 = p2 as List<CandidateSelector.OrderedCandidate>
                return l1[0].compareTo(l2[0])
            }
            13 -> {
                // Kinds 13, 14 and 15 share this quality comparison.
                return CandidateSelector.RatedCandidate.compareByQuality(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            14 -> {
                return CandidateSelector.RatedCandidate.compareByQuality(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            15 -> {
                return CandidateSelector.RatedCandidate.compareByQuality(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            16 -> {
                // Kinds 16, 17 and 18 share this preference comparison.
                return CandidateSelector.RatedCandidate.compareByPreference(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            17 -> {
                return CandidateSelector.RatedCandidate.compareByPreference(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            18 -> {
                return CandidateSelector.RatedCandidate.compareByPreference(p1 as CandidateSelector.RatedCandidate, p2 as CandidateSelector.RatedCandidate)
            }
            19 -> {
                val l1 = p1 as SlidingStatistic.Sample
                val l2 = p2 as SlidingStatistic.Sample
                // Samples sort by index ascending.
                return l1.index - l2.index
            }
            20 -> {
                val l1 = p1 as SlidingStatistic.Sample
                val l2 = p2 as SlidingStatistic.Sample
                // Samples sort by value ascending.
                return l1.value.compareTo(l2.value)
            }
            22 -> {
                val l1 = p1 as PriorityList.Entry
                val l2 = p2 as PriorityList.Entry
                // Operands are swapped so higher priority comes first.
                return l2.priority.compareTo(l1.priority)
            }
            23 -> {
                val l1 = p1 as EventMerger.PendingEvent
                val l2 = p2 as EventMerger.PendingEvent
                // Pending events sort by the order of the event each one wraps.
                return Intrinsics.compare(l1.event.order, l2.event.order)
            }
            24 -> {
                val l1 = p1 as TimedEvent
                val l2 = p2 as TimedEvent
                return Intrinsics.compare(l1.timeUs, l2.timeUs)
            }
            25 -> {
                val l1 = p1 as androidx.media3.ui.d_2.c_2
                val l2 = p2 as androidx.media3.ui.d_2.c_2
                // b sorts descending, then c ascending, then d ascending; later fields are read
                // only on a tie.
                var int = l2.b.compareTo(l1.b)
                if (int == 0) {
                    int = l1.c.compareTo(l2.c)
                    if (int == 0) {
                        int = l1.d.compareTo(l2.d)
                    }
                }
                return int
            }
            26 -> {
                val l1 = p1 as androidx.media3.ui.d_2.c_2
                val l2 = p2 as androidx.media3.ui.d_2.c_2
                // a, then c, then d, each descending because every comparison reads the second
                // operand first.
                var int = l2.a.compareTo(l1.a)
                if (int == 0) {
                    int = l2.c.compareTo(l1.c)
                    if (int == 0) {
                        int = l2.d.compareTo(l1.d)
                    }
                }
                return int
            }
            27 -> {
                val l1 = p1 as File
                val l2 = p2 as File
                // Newest file first; lastModified yields 0 for a missing file, which places it
                // last.
                return l2.lastModified().compareTo(l1.lastModified())
            }
            28 -> {
                val l1 = p1 as NameIndex.Entry
                val l2 = p2 as NameIndex.Entry
                return l1.key().compareTo(l2.key())
            }
            else -> {
                // Any kind without its own branch, such as 21 or a negative value, treats both
                // arguments as files.
                val l1 = p1 as File
                val l2 = p2 as File
                val defaultCharset = TextEncoding.defaultCharset
                // Names compare by character code and in descending order, so "b.txt" comes before
                // "a.txt".
                return l2.name.compareTo(l1.name)
            }

        }

    }
}
