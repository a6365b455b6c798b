/*
 * Parses a VAST Linear node into playback data and picks one file to play. The constructor seeds
 * the inherited fields from the parent node, then reads click, tracking, duration, ad-parameter
 * and skip-offset data. It builds mediaFiles from playable media files followed by supported
 * interactive creative files. selectMediaFile first looks for a playable file with a known
 * bitrate, with direction and limit set by m0_2 and MainThread.allowHighBitrate, and otherwise
 * picks by pixel area.
 */
package app.tracking;

import com.facebook.internal.m0_2;

import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.xpath.XPathExpressionException;

import media.MediaFileSelection;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import threading.MainThread;

/**
 * Holds the data for a single 'Linear' element
 */
public final class LinearAd extends AdElement {

    /**
     * Starts empty, so the field is never null for instances made with the no-argument
     * constructor.
     */
    public MediaFile[] mediaFiles = new MediaFile[0];
    public String duration;
    public String adParameters;
    public String skipOffset;

    public LinearAd() {
    }

    public LinearAd(Node listitem) throws XPathExpressionException
    {
        super(listitem.getParentNode());

        String[] values = XmlUtils.getTextContents(listitem, "ClickThrough", false);
        if (values.length > 0) {
           this.clickThroughUrl = values[0];
        }

        NodeList trackingUrlList = XmlUtils.selectNodes(listitem, ".//Tracking");

        for (int i=0; i<trackingUrlList.getLength(); i++) {
            this.trackingEvents.add(new VideoTrackingEvent(trackingUrlList.item(i)));
        }

        values = XmlUtils.getTextContents(listitem, "ClickTracking", false);
        this.clickTrackingUrls.addAll(Arrays.asList(values));

        values = XmlUtils.getTextContents(listitem, "Duration", false);
        if (values.length > 0) {
            this.duration = values[0];
        }

        values = XmlUtils.getTextContents(listitem, "AdParameters", false);
        if (values.length > 0) {
            this.adParameters = values[0];
        }

        // The attribute name must match skipoffset exactly; without it skipOffset stays null.
        Node skipOffsetNode = listitem.getAttributes().getNamedItem("skipoffset");
        if (skipOffsetNode != null) {
            this.skipOffset = skipOffsetNode.getNodeValue();
        }

        NodeList mediaListItems = XmlUtils.selectNodes(listitem, "./MediaFiles/MediaFile");
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        for (int j = 0; j < mediaListItems.getLength(); j++) {
            MediaFile file = new MediaFile(mediaListItems.item(j));
            // A media file is kept only if it has a non-empty URL and reports itself playable.
            if ((file.url != null) && (file.url.length() > 0)) {
                if (file.isPlayable()) {
                    mediaFiles.add(file);
                }
            }
        }

        // parse 'InteractiveCreativeFile' elements
        NodeList interactiveMediaFiles = XmlUtils.selectNodes(listitem, "./MediaFiles/InteractiveCreativeFile");
        for (int j = 0; j < interactiveMediaFiles.getLength(); j++) {
            MediaFile interactiveCreativeFile = new MediaFile(interactiveMediaFiles.item(j));
            if ((interactiveCreativeFile.url != null) && (interactiveCreativeFile.url.length() > 0)) {
                String mime = interactiveCreativeFile.mimeType;
                // Mime types compare case-insensitively but apiFramework does not.
                // application/x-javascript is accepted with any framework, while
                // application/javascript needs apiFramework to be exactly VPAID, so "vpaid" is
                // rejected.
                boolean isSupportedInteractiveFile = "application/x-javascript".equalsIgnoreCase(mime) || ("application/javascript".equalsIgnoreCase(mime) && "VPAID".equals(interactiveCreativeFile.apiFramework));
                if (isSupportedInteractiveFile) {
                    mediaFiles.add(interactiveCreativeFile);
                }
            }
        }

        // Order is kept: plain media files first, then interactive ones, each group in document
        // order.
        this.mediaFiles = mediaFiles.toArray(new MediaFile[0]);
    }

    /**
     * Chooses a playable MediaFile from the sorted media files, preferring files with a known bitrate.
     * If none of those qualifies, the file with the smallest area (when fitsLarge) or the largest
     * area is chosen.
     *
     * @return The chosen MediaFile, or null if none is playable
     */
    public final MediaFile selectMediaFile() {
        MediaFileSelection mediaFilesSorter = new MediaFileSelection(Arrays.asList(mediaFiles), 3);

        int value = m0_2.u().getValue();
        // True only for values 0 to 3 from m0_2.u(). It sets both the search direction below and
        // which area extreme the fallback prefers.
        boolean fitsLarge = value == 1 || value == 2 || value == 3 || value == 0;
        MediaFile maxFile = null;
        if (fitsLarge){
            // Take the last file with a known bitrate, walking back from the end of the list
            int position = mediaFilesSorter.sortedFiles.size() - 1;
            // i starts at 0, so positions size-1 down to 0 are all tried. With 4
            // files, positions 3, 2, 1 and 0 are checked.
            for (int i = 0; i < mediaFilesSorter.sortedFiles.size(); i++) {
                // Takes the first file from the end that has a known bitrate (not -1) and is
                // playable. An empty list skips the loop and leaves maxFile null.
                if(mediaFilesSorter.sortedFiles.get(position).bitrate != -1 && mediaFilesSorter.sortedFiles.get(position).isPlayable()){
                    maxFile = mediaFilesSorter.sortedFiles.get(position);
                    break;
                }
                position--;
            }
        }
        else
        {
            // Take files with a known bitrate until one is within the bitrate limit
            int max = MainThread.allowHighBitrate ? 5000 : 1500;
            // Each qualifying file overwrites maxFile until one is at or under the limit. Example
            // with limit 1500: bitrates 3000, 2000, 1200 stop at 1200. Bitrates 3000, 2000 end
            // with 2000, the last qualifying file, even though it is over the limit.
            for (int i = 0; i < mediaFilesSorter.sortedFiles.size(); i++) {
                if(mediaFilesSorter.sortedFiles.get(i).bitrate != -1 && mediaFilesSorter.sortedFiles.get(i).isPlayable()){
                    maxFile = mediaFilesSorter.sortedFiles.get(i);
                    if (maxFile.bitrate <= max) {
                        break;
                    }
                }
            }
        }

        // Fall back to choosing by the area of the media files
        if(maxFile == null){
            // Reached only when no playable file has a known bitrate. Here -1 marks that no area
            // has been seen yet.
            if(fitsLarge)
            {
                float area = -1;
                for (int i = 0; i < mediaFilesSorter.sortedFiles.size(); i++) {
                    MediaFile temp = (MediaFile)mediaFilesSorter.sortedFiles.get(i);
                    if(temp.isPlayable()){
                        float ta = temp.height * temp.width;
                        // Strict comparison keeps the earliest file among equal smallest areas.
                        if(ta < area || area == -1){
                            area = ta;
                            maxFile = temp;
                        }
                    }
                }
            }
            else
            {
                float area = -1;
                for (int i = 0; i < mediaFilesSorter.sortedFiles.size(); i++) {
                    MediaFile temp = (MediaFile)mediaFilesSorter.sortedFiles.get(i);
                    if(temp.isPlayable()){
                        float ta = temp.height * temp.width;
                        // Here the largest area wins, with ties again going to the earliest file.
                        if(ta > area || area == -1){
                            area = ta;
                            maxFile = temp;
                        }
                    }
                }
            }
        }
        // Null only when no file in sortedFiles is playable.
        return maxFile;
    }

}
