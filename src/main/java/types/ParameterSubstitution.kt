/*
 * Substitutes only types found by equals in parameters, with a projection built from their type
 * parameter descriptor; other keys get null.
 */
package types

import descriptors.TypeParameterDescriptor

class ParameterSubstitution(private val parameters: ArrayList<KotlinType>) : TypeSubstitution() {
    override fun getSubstitution(key: KotlinType): ScrollContext? {
        return if (parameters.contains(key)) {
            TypeUtils.createSubstitutionProjection(key.declarationDescriptor as TypeParameterDescriptor)
        } else null
    }
}
