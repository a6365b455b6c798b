/*
 * Holds one FaqContextHolder, exposed read-only through the resources property.
 */
package app.faq

class FaqResources(val resources: FaqContextHolder)
