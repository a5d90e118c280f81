/*
 * Tracks a group of connected positions found from a starting position and removes them one at a
 * time on later ticks. startDecay runs a bounded breadth-first walk in isFloatingTree, which fills
 * logPositions, and passes this object to DecayManager.add only if the walk accepts it. After
 * that, tick picks a random remembered position once every decaySpeed+1 calls and removes it
 * through the level until the set is empty.
 */
package net.valrenex.floatingtreedecay;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

public class FloatingTree {

    class_1937 level;
    class_2338 treePos;
    class_2680 state;
    Set<class_2338> logPositions = new HashSet<>();
    /**
     * The random start of 0 to 19 staggers when separate instances first act; if decaySpeed is at
     * or below the offset, the first tick acts at once.
     */
    private final int tickOffset = new Random().nextInt(20);
    private int tickCount = tickOffset;

    public FloatingTree(class_1937 level, class_2338 treePos, class_2680 state) {
        this.level = level;
        this.treePos = treePos;
        this.state = state;
    }

    public void startDecay() {
        if (isFloatingTree())
            DecayManager.add(this);
    }

    /**
     * Breadth-first walk starting from treePos.method_10084(). It returns false as soon as a
     * visited block fails the field_15475 check, and checks at most maxTreeSize positions. A tree
     * with positions left unchecked is not floating.
     */
    private boolean isFloatingTree() {
        Queue<class_2338> queue = new ArrayDeque<>();

        // treePos is recorded first so the walk never queues it, and it is removed again at the
        // end, so it is never decayed.
        logPositions.add(treePos);
        queue.add(treePos.method_10084());

        int checked = 0;
        while (!queue.isEmpty() && checked < DecayConfig.CONFIG.maxTreeSize.get()) {
            class_2338 currentPos = queue.poll();
            // add returns false for a position already seen, so duplicate queue entries are
            // skipped and don't count toward the limit.
            if (!logPositions.add(currentPos))
                continue;
            checked++;

            class_2680 currentState = level.method_8320(currentPos);
            if (!currentState.method_26164(class_3481.field_15475))
                return false;
            for (class_2338 offset : class_2338.method_10094(-1, -1, -1, 1, 1, 1)) {
                class_2338 next = currentPos.method_10081(offset);
                class_2680 nextState = level.method_8320(next);
                if (logPositions.contains(next) || nextState.method_26215() || nextState.method_26164(class_3481.field_15503) || nextState.method_45474())
                    continue;
                queue.add(next);
            }
        }
        // If the limit stopped the walk, queued positions that were never visited fail
        // containsAll. For example, maxTreeSize 128 with 200 connected positions returns false,
        // and maxTreeSize 0 always does.
        if (!logPositions.containsAll(queue))
            return false;
        logPositions.remove(treePos);
        return true;
    }

    public boolean tick() {
        if (logPositions.isEmpty())
            return false;
        if (tickCount < DecayConfig.CONFIG.decaySpeed.get()) {
            tickCount++;
            return true;
        }
        tickCount = 0;
        // Copying the set into a list gives index access for the uniform random pick.
        List<class_2338> list = new ArrayList<>(logPositions);
        Random random = new Random();
        class_2338 targetPos = list.get(random.nextInt(list.size()));
        // If method_8477 fails, tick returns false without removing the chosen position.
        if (!level.method_8477(targetPos))
            return false;

        if (DecayConfig.CONFIG.enableParticles.get())
            level.method_22352(targetPos, true);
        else {
            class_2680 targetState = level.method_8320(targetPos);
            class_2248.method_9497(targetState, level, targetPos);
            level.method_8650(targetPos, false);
        }
        // The set shrinks by one on each action, and returning false once it is empty ends the
        // decay.
        logPositions.remove(targetPos);
        return !logPositions.isEmpty();
    }
}
