/*
 * Decides subtyping by walking supertypes until one is a single non-intersection classifier or
 * Nothing, and compares types structurally. isSubtypeOf works between state.initialize and
 * state.finish on the state's stack and visited set, with a caller-supplied transformer mapping
 * each raw supertype to the type that is tested and queued. equalTypes and equalTypeArguments
 * recurse into each other across type arguments, while isSubtypeWithCapture only matches type
 * constructors.
 */
package types

import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import model.KotlinTypeMarker
import model.TypeConstructorMarker
import model.TypeMarker
import model.TypeSystemContext

abstract class SubtypeChecker(howThisTypeIsUsed: TypeUsage) {

    /**
     * Maps a raw supertype to the type that isSubtypeOf tests and, if that test fails, queues.
     */
    abstract fun transformSupertype(state: TypeCheckerState, supertype: TypeMarker): KotlinTypeMarker

    companion object {

        fun isSubtypeOf(
                state: TypeCheckerState,
                type: KotlinTypeMarker,
                supertypesTransformer: SubtypeChecker
        ): Boolean {
            val context = state.context
            // Since && binds tighter than ||, this holds for Nothing or for a single
            // non-intersection classifier; such a type returns before initialize, so finish is not
            // needed.
            val superSingleClassifier = context.isSingleClassifier(type) &&
                    !context.isIntersectionType(type) || context.isNothingType(type)
            if (superSingleClassifier) return true

            state.initialize()
            val supertypesStack = state.supertypesStack!!
            val supertypesSet = state.supertypesSet!!
            supertypesStack.push(type)

            // here is BFS(Breadth-first search) for all supertypes
            while (!supertypesStack.isEmpty()) {
                // Once more than 1000 types are visited the search throws rather than grow
                // further.
                if (supertypesSet.size > 1000) {
                    error("Too many supertypes for type: $type. Supertypes = ${supertypesSet.joinToString()}")
                }
                val currentType = supertypesStack.pop()
                // add returns false for a type already visited, so each type is expanded once even
                // when reached by several paths.
                if (supertypesSet.add(currentType)) {
                    // Intersection types, or every type when the supplied transformer is the
                    // default checker, are skipped and contribute no supertypes.
                    val transformer = if (context.isIntersectionType(currentType)) LoginFormBindingBase.defaultChecker
                    else supertypesTransformer
                    if (transformer == LoginFormBindingBase.defaultChecker) continue

                    for (supertype in context.supertypes(context.typeConstructor(currentType))) {
                        val result = transformer.transformSupertype(state, supertype)

                        // The first transformed supertype that passes the same test as the start
                        // type ends the search with true.
                        val isResultSingleClassifier = context.isSingleClassifier(result) &&
                                !context.isIntersectionType(result) || context.isNothingType(result)
                        if (isResultSingleClassifier) {
                            state.finish()
                            return true
                        }
                        supertypesStack.add(result)

                    }
                }
            }
            state.finish()
            return false
        }

        /**
         * Top types always match and intersections never do; otherwise capture runs when enabled,
         * but the comparison uses subType's own constructor.
         */
        fun isSubtypeWithCapture(
                state: TypeCheckerState,
                subType: KotlinTypeMarker,
                superType: TypeConstructorMarker
        ): Boolean {
            val context = state.context
            return when {
                context.isTopType(subType) -> true
                context.isIntersectionType(subType) -> false
                else -> {
                    if (state.captureEnabled) {
                        context.captureIfNeeded(subType)
                    }
                    context.areEqualTypeConstructors(context.typeConstructor(subType), superType)
                }
            }
        }

        fun equalTypes(context: TypeSystemContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
            // Cheap shape checks come first: a difference in argument count, intersection flag,
            // definitely-not-null status or constructor means unequal before any argument is read.
            if (context.argumentsCount(a) != context.argumentsCount(b) ||
                    context.isIntersectionType(a) != context.isIntersectionType(b) ||
                    (context.definitelyNotNullOrigin(a) == null) != (context.definitelyNotNullOrigin(b) == null) ||
                    !context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))
            ) {
                return false
            }

            if (context.isSameType(a, b)) return true

            for (i in 0 until context.argumentsCount(a)) {
                val aArg = context.getArgument(a, i)
                val bArg = context.getArgument(b, i)

                // A star must face a star, e.g. List<*> against List<String> fails here; two stars
                // count as equal with no further check.
                if (context.isStarProjection(aArg) != context.isStarProjection(bArg)) return false

                if (!context.isStarProjection(aArg)) {
                    // Non-star arguments need the same variance and equal argument types, checked
                    // recursively.
                    if (context.getVariance(aArg) != context.getVariance(bArg)) return false

                    if (!equalTypeArguments(
                                    context,
                                    context.getArgumentConstructor(aArg),
                                    context.getArgumentConstructor(bArg)
                            )
                    ) return false
                }
            }

            return true
        }

        /**
         * Identical markers match, two simple types go to equalTypes, two type parameters match
         * when both lower and upper bounds are equal, and any mixed or other pair is unequal.
         */
        fun equalTypeArguments(
                context: TypeSystemContext,
                a: TypeMarker,
                b: TypeMarker
        ): Boolean {
            if (a === b) return true
            val aType = context.asSimpleTypeOf(a)
            val bType = context.asSimpleTypeOf(b)

            if (aType != null && bType != null) {
                return equalTypes(context, aType, bType)
            }

            val aTypeParameter = context.getTypeParameterOf(a)
            val bTypeParameter = context.getTypeParameterOf(b)

            if (aTypeParameter != null && bTypeParameter != null) {
                return equalTypes(context, context.lowerBound(aTypeParameter), context.lowerBound(bTypeParameter)) &&
                        equalTypes(context, context.upperBound(aTypeParameter), context.upperBound(bTypeParameter))
            }

            return false
        }
    }
}
