package me.pelsatix.android.view.recyclerview.compat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows several adapters and single views one after another in one RecyclerView, in the order
 * they were added. Each piece keeps its own view types, mapped to types unique within this
 * adapter, and its change notifications are passed on shifted by the rows before it.
 */
public class MergeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Piece> mPieces = new ArrayList<Piece>();
    /**
     * Merged view type to the piece and the piece's own view type.
     */
    private final Map<Integer, Piece> mTypeToPiece = new HashMap<Integer, Piece>();
    private final Map<Integer, Integer> mTypeToLocalType = new HashMap<Integer, Integer>();
    private int mNextViewType;

    /**
     * Appends an adapter. Its rows follow everything added before it.
     */
    public void addAdapter(RecyclerView.Adapter adapter) {
        Piece piece = new Piece(adapter);
        mPieces.add(piece);
        adapter.registerAdapterDataObserver(new PieceObserver(piece));
        notifyDataSetChanged();
    }

    /**
     * Appends a single view as one row.
     */
    public void addView(View view) {
        addAdapter(new SingleViewAdapter(view));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Piece piece : mPieces) {
            count += piece.adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Piece piece = findPiece(position);
        int localPosition = position - offsetOf(piece);
        int localType = piece.adapter.getItemViewType(localPosition);
        Integer type = piece.localToMerged.get(localType);
        if (type == null) {
            type = mNextViewType++;
            piece.localToMerged.put(localType, type);
            mTypeToPiece.put(type, piece);
            mTypeToLocalType.put(type, localType);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Piece piece = mTypeToPiece.get(viewType);
        return piece.adapter.onCreateViewHolder(parent, mTypeToLocalType.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Piece piece = findPiece(position);
        piece.adapter.onBindViewHolder(holder, position - offsetOf(piece));
    }

    private Piece findPiece(int position) {
        int start = 0;
        for (Piece piece : mPieces) {
            int count = piece.adapter.getItemCount();
            if (position < start + count) {
                return piece;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    /**
     * Number of rows before the piece.
     */
    private int offsetOf(Piece piece) {
        int start = 0;
        for (Piece p : mPieces) {
            if (p == piece) {
                break;
            }
            start += p.adapter.getItemCount();
        }
        return start;
    }

    private static final class Piece {
        final RecyclerView.Adapter adapter;
        final Map<Integer, Integer> localToMerged = new HashMap<Integer, Integer>();

        Piece(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Passes a piece's notifications on at its offset in the merged list.
     */
    private final class PieceObserver extends RecyclerView.AdapterDataObserver {
        private final Piece mPiece;

        PieceObserver(Piece piece) {
            mPiece = piece;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(mPiece) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(mPiece) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(mPiece) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(mPiece) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is only ever a single item in RecyclerView.
            int offset = offsetOf(mPiece);
            notifyItemMoved(offset + fromPosition, offset + toPosition);
        }
    }

    /**
     * One row that is always the same view.
     */
    private static final class SingleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View mView;

        SingleViewAdapter(View view) {
            mView = view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(mView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The view is kept up to date by its owner.
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
