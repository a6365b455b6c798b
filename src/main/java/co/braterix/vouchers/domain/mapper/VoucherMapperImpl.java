/*
 * Turns a server voucher response into a flat stored entity, and turns lists of stored entities
 * into domain Voucher objects, copying each field by name. mapResponseToEntity lifts the contest's
 * fields and its category label to the entity's top level, beside the voucher's own id and code.
 * mapEntitiesToDomains then copies the entity's twelve fields into the Voucher constructor.
 * Neither method keeps state between calls, and null input at any level gives an empty list, null
 * strings or false instead of an exception.
 */
package co.braterix.vouchers.domain.mapper;

import co.braterix.vouchers.network.dto.ContestCategoryResponse;
import co.braterix.vouchers.network.dto.ContestResponse;
import co.braterix.vouchers.network.dto.VoucherResponse;

import app.data.voucher.VoucherEntity;

import java.util.ArrayList;
import java.util.List;

import app.vouchers.model.Voucher;

public class VoucherMapperImpl implements VoucherMapper {

    @Override
    public List<Voucher> mapEntitiesToDomains(List<VoucherEntity> entityList) {
        // A null list maps to a new empty list rather than null, so callers can iterate the result
        // without a check.
        if (entityList == null) {
            return new ArrayList<>();
        }
        // Sized to the input, so the output has exactly one Voucher per element, in the same
        // order.
        List<Voucher> outList = new ArrayList<>(entityList.size());
        for (VoucherEntity entityListItem : entityList) {
            // These defaults are used when an element is null: every string stays null and
            // acceptedTerms stays false, so a null entry still yields a Voucher instead of being
            // skipped.
            String id = null;
            String contestId = null;
            String code = null;
            String title = null;
            String description = null;
            String organizerName = null;
            String coverDestinationUrl = null;
            String termsUrl = null;
            String coverImageUrl = null;
            boolean acceptedTerms = false;
            String categoryLabel = null;
            String color = null;
            if (entityListItem != null) {
                id = entityListItem.id;
                if (id == null) {
                    id = null;
                }
                contestId = entityListItem.contestId;
                if (contestId == null) {
                    contestId = null;
                }
                code = entityListItem.code;
                if (code == null) {
                    code = null;
                }
                title = entityListItem.title;
                if (title == null) {
                    title = null;
                }
                description = entityListItem.description;
                if (description == null) {
                    description = null;
                }
                organizerName = entityListItem.organizerName;
                if (organizerName == null) {
                    organizerName = null;
                }
                coverDestinationUrl = entityListItem.coverDestinationUrl;
                if (coverDestinationUrl == null) {
                    coverDestinationUrl = null;
                }
                termsUrl = entityListItem.termsUrl;
                if (termsUrl == null) {
                    termsUrl = null;
                }
                coverImageUrl = entityListItem.coverImageUrl;
                if (coverImageUrl == null) {
                    coverImageUrl = null;
                }
                // The local is a primitive boolean, so this copy has no null branch like the
                // string fields around it.
                acceptedTerms = entityListItem.acceptedTerms;
                categoryLabel = entityListItem.categoryLabel;
                if (categoryLabel == null) {
                    categoryLabel = null;
                }
                color = entityListItem.color;
                if (color == null) {
                    color = null;
                }
            }

            // Arguments are passed by position and most are Strings, so a swapped pair would still
            // compile; the order must match the Voucher constructor's parameter order.
            Voucher item =
                    new Voucher(
                            id,
                            contestId,
                            code,
                            title,
                            description,
                            organizerName,
                            coverDestinationUrl,
                            termsUrl,
                            coverImageUrl,
                            acceptedTerms,
                            categoryLabel,
                            color
                    );
            outList.add(item);
        }
        return outList;
    }

    @Override
    public VoucherEntity mapResponseToEntity(VoucherResponse response) {
        // These defaults remain when the response, its contest or the contest's category is null.
        // For example, a response with id and code but no contest yields an entity whose
        // contest-derived fields are null and whose acceptedTerms is false.
        String id = null;
        String contestId = null;
        String code = null;
        String title = null;
        String description = null;
        String organizerName = null;
        String coverDestinationUrl = null;
        String termsUrl = null;
        String coverImageUrl = null;
        boolean acceptedTerms = false;
        String categoryLabel = null;
        String color = null;
        if (response != null) {
            // A null contest leaves every contest-derived field at its default, categoryLabel
            // included.
            ContestResponse contest = response.contest;
            if (contest != null) {
                ContestCategoryResponse category = contest.category;
                // Only the category's label is kept. A missing category leaves categoryLabel null
                // while the other contest fields are still copied.
                if (category != null) {
                    categoryLabel = category.label;
                    if (categoryLabel == null) {
                        categoryLabel = null;
                    }
                }
                contestId = contest.contestId;
                if (contestId == null) {
                    contestId = null;
                }
                title = contest.title;
                if (title == null) {
                    title = null;
                }
                description = contest.description;
                if (description == null) {
                    description = null;
                }
                organizerName = contest.organizerName;
                if (organizerName == null) {
                    organizerName = null;
                }
                coverDestinationUrl = contest.coverDestinationUrl;
                if (coverDestinationUrl == null) {
                    coverDestinationUrl = null;
                }
                termsUrl = contest.termsUrl;
                if (termsUrl == null) {
                    termsUrl = null;
                }
                coverImageUrl = contest.coverImageUrl;
                if (coverImageUrl == null) {
                    coverImageUrl = null;
                }
                acceptedTerms = contest.acceptedTerms;

                color = contest.color;
                if (color == null) {
                    color = null;
                }

            }
            // id and code come from the response itself, so they are filled even when contest is
            // null.
            id = response.id;
            if (id == null) {
                id = null;
            }

            code = response.code;
            if (code == null) {
                code = null;
            }
        }

        // Passed by position in the same order as the Voucher construction above; the
        // VoucherEntity constructor's parameter order decides which field each value lands in.
        return new VoucherEntity(
                id,
                contestId,
                code,
                title,
                description,
                organizerName,
                coverDestinationUrl,
                termsUrl,
                coverImageUrl,
                acceptedTerms,
                categoryLabel,
                color
        );

    }

}
