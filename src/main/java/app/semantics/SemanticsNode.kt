/*
 * Wraps a layout node's outer semantics modifier with its configuration and locates the semantics
 * parent through findLayoutNode. The coordinator getter picks which modifier node's coordinator to
 * report. findMergingParent first tries, when merging is enabled, a node whose configuration
 * merges descendants, then any node with a semantics modifier, and wraps the result in a new
 * SemanticsNode.
 */
package app.semantics

import app.modifier.Modifier
import app.node.DelegatableNode
import app.node.LayoutNode
import app.node.NodeCoordinator
import app.node.SemanticsModifierNode
import app.node.includeSelfInTraversal
import app.node.semanticsConfig
import app.util.findLayoutNode
import app.util.getSemanticsModifier

// Node kind bit of semantics nodes
private const val SEMANTICS_KIND = 8

class SemanticsNode(
    val outerSemanticsNode: SemanticsModifierNode,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
) {
    /**
     * The configuration is read from outerSemanticsNode here, and coordinator consults its
     * mergeDescendants flag.
     */
    val config: SemanticsConfiguration = semanticsConfig(outerSemanticsNode)

    init {
        // the node id is read here but not stored
        @Suppress("UNUSED_VARIABLE")
        val id = layoutNode.id
    }

    val coordinator: NodeCoordinator?
        get() {
            var node: Modifier.Node? = layoutNode.nodes.head
            var mergingNode: SemanticsModifierNode? = null
            // no node kinds are aggregated for this traversal
            val kindSet = 0
            if ((kindSet and SEMANTICS_KIND) != 0) {
                while (node != null) {
                    if ((kindSet and SEMANTICS_KIND) != 0 && node is SemanticsModifierNode && node.semanticsConfiguration.mergeDescendants) {
                        mergingNode = node
                        break
                    }
                    if ((kindSet and SEMANTICS_KIND) == 0) break
                    node = null
                }
            }

            // Because kindSet is 0, mergingNode remains null at this point, so the wrapper below
            // falls back to outerSemanticsNode.
            var wrapper: DelegatableNode? = null
            if (config.mergeDescendants) {
                wrapper = mergingNode
            }
            if (wrapper == null) {
                wrapper = outerSemanticsNode
            }
            // The !! throws if the chosen modifier node has no coordinator attached.
            val wrapperCoordinator = wrapper.node.coordinator!!

            // When the wrapper is its coordinator's tail and includeSelfInTraversal holds for the
            // semantics kind, an exception is thrown instead of returning a coordinator.
            return if (wrapperCoordinator.tail === wrapper && includeSelfInTraversal(SEMANTICS_KIND)) {
                // the tail node has no wrapped coordinator to fall back to
                throw NullPointerException()
            } else {
                wrapperCoordinator
            }
        }

    fun findMergingParent(): SemanticsNode? {
        // With merging enabled, the first search wants a node whose configuration merges
        // descendants, and a node with no semantics modifier counts as not merging.
        val parent = when {
            mergingEnabled -> findLayoutNode(layoutNode) {
                getSemanticsModifier(it)?.let { node -> semanticsConfig(node) }?.mergeDescendants ?: false
            }
            else -> null
        } ?: findLayoutNode(layoutNode) {
            getSemanticsModifier(it) != null
        }

        // No parent, or a parent without a semantics modifier, yields null.
        val outerSemantics = parent?.let { getSemanticsModifier(it) }
            ?: return null

        val parentCoordinator = outerSemantics.node.coordinator
            ?: throw IllegalStateException("Required value was null.")

        // The new node keeps this node's mergingEnabled and takes its layout node from the
        // modifier's coordinator.
        return SemanticsNode(outerSemantics, mergingEnabled, parentCoordinator.layoutNode)
    }
}
